/*
 * A Room database with one DAO getter; Room generates its implementing subclass.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

public abstract class AddParamsDB_v2 extends RoomDatabase {
  public abstract AddParamsDAO AddParamsDAO_v2();
}
