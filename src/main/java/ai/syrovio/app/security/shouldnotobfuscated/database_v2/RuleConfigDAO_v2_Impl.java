/*
 * Implements the empty rule DAO over the Room database it is given; the empty converter list tells
 * Room it needs no type converters.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class RuleConfigDAO_v2_Impl implements RuleConfigDAO {
  private final RoomDatabase __db;

  public RuleConfigDAO_v2_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
