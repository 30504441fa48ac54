/*
 * A Room database that returns the rule DAO through one getter; Room generates the subclass.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

public abstract class RuleConfigDB_v2 extends RoomDatabase {
  public abstract RuleConfigDAO ruleDAO_v2();
}
