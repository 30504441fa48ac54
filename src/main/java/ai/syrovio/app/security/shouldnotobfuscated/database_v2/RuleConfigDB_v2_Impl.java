/*
 * Defines the Room database for one fifteen-column table. The open helper creates, drops,
 * validates and opens that table at schema version 1. An invalidation tracker watches the same
 * table, and a DAO is built lazily. When the database is first accessed, the helper's delegate
 * either runs createAllTables on a new file or compares the stored schema with the expected
 * TableInfo. onOpen then stores the handle and starts the tracker. clearAllTables,
 * getRequiredTypeConverters and the migration hooks answer Room's runtime queries, and ruleDAO_v2
 * hands every caller the same DAO instance.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import runtime.strings.codec.StringDecoder;

public final class RuleConfigDB_v2_Impl extends RuleConfigDB_v2 {
  /**
   * volatile, so a thread that reads it without the lock in ruleDAO_v2 sees a fully constructed
   * DAO; it stays null until the first call.
   */
  private volatile RuleConfigDAO _ruleConfigDAOV2;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given version 1. The two decoded strings after it are the identity hash and
    // legacy hash that RoomOpenHelper checks against the stored ones to decide whether the file
    // matches, needs migration or is rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only when the file is new. The three decoded statements execute in this order, so
        // any statement that relies on an earlier one must stay after it.
        db.execSQL(StringDecoder.decode("154d52fa73468257c80a219d2623818a0df926c1c3bbf5d7dcff95a2e4c223b6f08ce7101cc9459fd19daa50dc2c3fb77213b2b295518086de68470765ff3b9c67dfe2015dcfee5f9cb123e679057d162516c42acf8da96525fc8e6ff8409d7fb533ebbaf99d727ce8bef388478ca103bddc673d158f289804b872d9121a4182b34cd42e3576702eb94c65c8f473694e1fe57472ab495d219c70b2f30598f22e2911f4e2d5bab957e24a297a0a26b76140ae1006d072cc841b9f51659505720a79288db9034c29f6eedc229fdabfeff64cddcc2906d4523e3936c4a389e998df5efc492b4911394208a7a75dca17d22a55950075d9b056753aa8b7e30313d44965e7b28209734200073143fc086a8e96f6b6e606ec940b41aef240e264520deb3dd777d948c8c084f7d555319d723b245023de918556f655682a183a89826fc8c1ed238ae2970a29514de049f5ba1a08ec4f65a86c3794250a5c9467da59686f18f2f9fe5245d709a93914b20c67853f1816ee3fb0cf3a08977bd9ac99d1d8af2f5e09fb9c1235475539852f0d718f710b0640b7d7e6b6accabb792362c9c31b557cbbe45ed99ca3455395aad9cff6fb6e08d162fd3a9e3ceb28688726f078e4713bdd5742f1ff7ca6ecfdfaacf00d713d3500b5d1a0129f1023be809c297be5afdff34b9905e7e09bb0fa51b0631c5108150a9e067f9cb7462a3c4a6741af93e00a6fb5b8dc6c65b78438bb20a42d7c899385d98b9162f03f402a2f29a086d8a089a6430350993f9cbe8384fc20ebcb0d52381631e7a2d0df5d7d69b2939b31aa15bff9880458d11a1f1fb0ade69025bbc3a350fbefa110b6c891a5bef3adb6c2c489bc74c5de6f24"));
        db.execSQL(StringDecoder.decode("154d52fa73468257c80a219d2623818a0df926c1c3bbf5d7dcff95b0d9d8228cde82fa0210dc5f85c496b24ca37264b372729ca5e750f492c80e567a6a8f2ca567c0e2002586c475a6e504c74c163957363ad23bb293bf7bc08a1a80b407985704b5c41502d3e03a"));
        db.execSQL(StringDecoder.decode("1f5144fe7557824cdb683f9d562686e906963bafd2ac9cf6e7c3d89ddbd63ca7d691d60214cc6c9485dcb74daf3369b23c4fbb85db48d9a19b362d13718f32a902d88f6d3bc38037f0a05c83077f66537d60900ecef2d86a5cff8e3afe67cf7db73aebbceba805169bbb65d94d0ba38950b9ac3f6b58d91be05e"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used on destructive migration. The single decoded statement runs first, then each
        // registered callback is notified in list order, so callbacks see the database after the
        // statement has run.
        db.execSQL(StringDecoder.decode("124d58eb0757e341c50d4d91404a82f20ae526b2a683eef1e4c9f6add8d126b4f68dfd1f01d75f879794f086570bdb901057f1b31f7607264909"));
        // mCallbacks is null when no callbacks were added to the builder, hence the guard before
        // every loop over it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Only forwards to registered callbacks; the tables themselves were already made in
        // createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is initialised and before callbacks run, so both
        // can already reach the open database through this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the triggers Room uses to keep FTS tables in sync before migrations run;
        // onPostMigrate has nothing to restore afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Sized for the fifteen columns added below; keys are the decoded column names, which must
        // match the names used in each Column.
        final HashMap<String, TableInfo.Column> _columnsRuleTable = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, type affinity, not-null flag, primary-key position (0 means
        // not in the key) and default value. All fifteen columns use the same decoded type string,
        // and this one is not null and first in the key.
        final TableInfo.Column _columnId = new TableInfo.Column(StringDecoder.decode("1528518a61359440bd0a5c9d8c1afac5555b5f3581775dfb2782e501"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), true, 1, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1528518a61359440bd0a5c9d8c1afac5555b5f3581775dfb2782e501"), _columnId);
        final TableInfo.Column _columnIdentifier = new TableInfo.Column(StringDecoder.decode("1229528361419542bc795cec435df29f7a810266a1bac9766b7c4b5d7b30bc7a543d"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1229528361419542bc795cec435df29f7a810266a1bac9766b7c4b5d7b30bc7a543d"), _columnIdentifier);
        final TableInfo.Column _columnCategory = new TableInfo.Column(StringDecoder.decode("1227528a62469432bd0c5c9d4352f2937af046a3399c473c00240dbbf3dc62bdbf77fc53"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1227528a62469432bd0c5c9d4352f2937af046a3399c473c00240dbbf3dc62bdbf77fc53"), _columnCategory);
        final TableInfo.Column _columnSubCategory = new TableInfo.Column(StringDecoder.decode("1227518c6147b79de3abbf80d86bf016f70858d8b922"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1227518c6147b79de3abbf80d86bf016f70858d8b922"), _columnSubCategory);
        final TableInfo.Column _columnDebug = new TableInfo.Column(StringDecoder.decode("152e52ff62469436bd7fe69418db2fea0d6ed9b0eb54e6683887"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("152e52ff62469436bd7fe69418db2fea0d6ed9b0eb54e6683887"), _columnDebug);
        final TableInfo.Column _columnDescription = new TableInfo.Column(StringDecoder.decode("1229528e61359436bd785c9a435ff299018246d3c3d6fac149cd8e055423da2538bc717851894101"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1229528e61359436bd785c9a435ff299018246d3c3d6fac149cd8e055423da2538bc717851894101"), _columnDescription);
        final TableInfo.Column _columnRisk = new TableInfo.Column(StringDecoder.decode("1528528a623a9540bd0d5d9da4b1801924304a5de3ff6b6f35aa662d"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1528528a623a9540bd0d5d9da4b1801924304a5de3ff6b6f35aa662d"), _columnRisk);
        final TableInfo.Column _columnCve = new TableInfo.Column(StringDecoder.decode("1528518a61359440bf7b5ce14058f29b7af246d112ee99f57a0dad50348cfaf572f08c0b"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1528518a61359440bf7b5ce14058f29b7af246d112ee99f57a0dad50348cfaf572f08c0b"), _columnCve);
        final TableInfo.Column _columnVersion = new TableInfo.Column(StringDecoder.decode("152e52f8623b9440bd7b5d9d4558f2937b8046a3c5d6fab3ca98f083878f0ae6f5a26bd715ca61fd9a714e5f51878e28ddb9"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("152e52f8623b9440bd7b5d9d4558f2937b8046a3c5d6fab3ca98f083878f0ae6f5a26bd715ca61fd9a714e5f51878e28ddb9"), _columnVersion);
        final TableInfo.Column _columnOperator = new TableInfo.Column(StringDecoder.decode("152e52f8623b9440bd7b5d9d4558f2ee7b8046a3c3d4f9c0ca99f18385800ae7f5a6b946ddafddcb4b1e6a36a0a54147036787f2"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("152e52f8623b9440bd7b5d9d4558f2ee7b8046a3c3d4f9c0ca99f18385800ae7f5a6b946ddafddcb4b1e6a36a0a54147036787f2"), _columnOperator);
        // This is the only other column with a nonzero key position. With _columnId at position 1
        // and this at 2, the primary key is composite, so two rows may share an id value as long
        // as this column differs.
        final TableInfo.Column _columnTimeStamp = new TableInfo.Column(StringDecoder.decode("122752f9613b9433bd0d5c9e425ff2ee7b8747a5c3a7fab2cae9f3f585820e24d991ca2b65af67a13c5780734e10"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), true, 2, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("122752f9613b9433bd0d5c9e425ff2ee7b8747a5c3a7fab2cae9f3f585820e24d991ca2b65af67a13c5780734e10"), _columnTimeStamp);
        final TableInfo.Column _columnFix = new TableInfo.Column(StringDecoder.decode("122e528a6140943bbc7f5cee4058f3ef7a8546d3c0d2fac75ed92e595f3001c8a926c70d485c7989"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("122e528a6140943bbc7f5cee4058f3ef7a8546d3c0d2fac75ed92e595f3001c8a926c70d485c7989"), _columnFix);
        final TableInfo.Column _columnPlatform = new TableInfo.Column(StringDecoder.decode("152952f861369541bc7e5e9d4359f3e87a8747a2c3a7f9bdc998f1f587f20ae5f94283f1864f2720396fccea8e08f4f3"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("152952f861369541bc7e5e9d4359f3e87a8747a2c3a7f9bdc998f1f587f20ae5f94283f1864f2720396fccea8e08f4f3"), _columnPlatform);
        final TableInfo.Column _columnTag = new TableInfo.Column(StringDecoder.decode("1528528a613a9435bd0e5cef4359f29c7a8046a7c0d3fab4caeaf1f284820a97f6d4b84593367f84608a7e7b6f9eeff99a8e579e"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1528528a613a9435bd0e5cef4359f29c7a8046a7c0d3fab4caeaf1f284820a97f6d4b84593367f84608a7e7b6f9eeff99a8e579e"), _columnTag);
        final TableInfo.Column _columnFixVersion = new TableInfo.Column(StringDecoder.decode("1328528a61469433bc785c9e435ff3e97b8147a2c3db24184f913975b4df4a891854b1d6512c"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, TableInfo.CREATED_FROM_ENTITY);
        _columnsRuleTable.put(StringDecoder.decode("1328528a61469433bc785c9e435ff3e97b8147a2c3db24184f913975b4df4a891854b1d6512c"), _columnFixVersion);
        // No foreign keys or indices are expected, so an index present in the real file would make
        // the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRuleTable = new TableInfo(StringDecoder.decode("046a7bde646ccc65e02f28b67203b3d31cc040db46310b2cafd3e30c21486c4dec661f"), _columnsRuleTable, _foreignKeysRuleTable, _indicesRuleTable);
        // Reads the table as it actually exists in the opened file. Equality with the expected
        // TableInfo requires the same table name, columns, foreign keys and indices.
        final TableInfo _existingRuleTable = TableInfo.read(db, StringDecoder.decode("046a7bde646ccc65e02f28b67203b3d31cc040db46310b2cafd3e30c21486c4dec661f"));
        if (!_infoRuleTable.equals(_existingRuleTable)) {
          // The message joins a decoded prefix, the expected table, a decoded separator and the
          // found table, so a mismatching column can be spotted by comparing the two dumps.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("046a7bde646ccc65e02f28b67203b3d31cc040c9e78a92f4fac3c1a7d5c33bfdd293f95806cb6384d79daa50ad2965b82757b69fcd63dea28e2b775046ba1b9869efc62d688dc163adce1b811b1b245a20119d0191a28c170abdd62ab55adc78a924d6fa9cb14741dfe6b68c39bef6ecd5a8d26954d151d1202f9deb98a8") + _infoRuleTable + StringDecoder.decode("5c3f51d4526dc63983b7adb0b4a1c42cf94a629b05abf6dc4f") + _existingRuleTable);
        }
        // Reached only when the stored table matches exactly; the message is null because a valid
        // result carries none.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("6e2e268b15359566b17a0fb93f53f4927b804385b481d9b3bf9c82a484d67de179dde6ac2142db56f6507376491efa95"), StringDecoder.decode("352d71d94531c032ba785ee83f5dff9b218316d7e3d08fe2bacad6f084d57eea2419448f8414b078a1b524d6a65579f3"));
    // The name is passed straight through from the Room configuration; the framework open helper
    // treats a null name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory picks the concrete SQLite implementation, and the callback built
    // above ties creation, validation and opening to it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the single table named
    // below, which has the same decoded name as the TableInfo in onValidateSchema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("046a7bde646ccc65e02f28b67203b3d31cc040db46310b2cafd3e30c21486c4dec661f"));
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the statement below runs synchronously on the writable
    // database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database class rather than _db alone, so Room's own
      // transaction handling stays in step.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode("125a5bfe73468245db0720f86638b2c626f51d8fe08adbc1e6d8dcb6cfe839e1d36512f99b49ff35557b01e5123f9ba0d5"));
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally means a failing statement rolls back: setTransactionSuccessful was
      // skipped, so nothing is committed.
      super.endTransaction();
      // The cursor is closed at once; only the side effect of running the decoded query matters
      // here.
      _db.query(StringDecoder.decode("064d56fc6a428274e82432bb6e0fa4c133d91b8ff2cbfad1c4e09cc40818ae8a50535fa44af5b22bb55696")).close();
      // The follow-up statement runs only when endTransaction closed the outermost transaction. If
      // clearAllTables was called inside a caller's own transaction, it is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("005e54ee724e7f1f4d7d96a0235fd13582667fc94888"));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to check that every converter the DAO needs has been supplied. The list
    // for the DAO interface comes from its implementation class.
    _typeConvertersMap.put(RuleConfigDAO.class, RuleConfigDAO_v2_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so Room receives an empty set and getAutoMigrations
    // returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RuleConfigDAO ruleDAO_v2() {
    // Fast path without locking once the DAO exists.
    if (_ruleConfigDAOV2 != null) {
      return _ruleConfigDAOV2;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one DAO.
        if(_ruleConfigDAOV2 == null) {
          _ruleConfigDAOV2 = new RuleConfigDAO_v2_Impl(this);
        }
        return _ruleConfigDAOV2;
      }
    }
  }
}
