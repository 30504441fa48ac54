/*
 * Implements the Room database behind AddParamsDB_v2 at schema version 1, with one table that the
 * schema check and the invalidation tracker both name. createOpenHelper sets up a RoomOpenHelper
 * delegate, which creates, drops and validates the schema and relays lifecycle events to
 * registered callbacks, and hands it to the configured SQLite open-helper factory. clearAllTables
 * deletes data in a Room transaction off the main thread, and AddParamsDAO_v2() lazily builds a
 * single AddParamsDaoImpl shared by all callers of this instance. SQL text and identifiers are
 * produced by StringDecoder.decode when each method runs.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddParamsDB_v2_Impl extends AddParamsDB_v2 {
  // Holds the lazily built DAO; volatile so the unsynchronised read in AddParamsDAO_v2() observes
  // a completely constructed object.
  private volatile AddParamsDAO _addParamsDAOV2;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version; the identity and legacy hash strings passed last let
    // RoomOpenHelper decide whether an existing file matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs only for a database with no schema; the three decoded statements execute in
        // sequence, and a failure in any one throws out of creation.
        db.execSQL(StringDecoder.decode("154d52fa73468257c80a219d2623818a0df926c1c3bbf5d7dcff95a2f7d32b83d291e81b06eb6e85cc80a776f5686df77a5b91c6e426f7f6de1d3071168b1edc13ceff0d29a1ef44e8df38ff796571560667b75ab2f3dd6a508f8e6d8937ca6ad44f848ef98778709cdc86a44f98c452bcad143c678e2ee475b377d8696b15e08729d83f41023c4aed4d6dc88602141a0c810968cb055d159a19a39b60bd802f5816d287b6c6d530fe520b0b5c43d6622ecc0912b011c78c6ff83b07ea7419672c2dfd9c165d549882c444ceaacd98a720cd692869f47c8b8263e161174a48725500"));
        db.execSQL(StringDecoder.decode("154d52fa73468257c80a219d2623818a0df926c1c3bbf5d7dcff95b0d9d8228cde82fa0210dc5f85c496b24ca37264b372729ca5e750f492c80e567a6a8f2ca567c0e2002586c475a6e504c74c163957363ad23bb293bf7bc08a1a80b407985704b5c41502d3e03a"));
        db.execSQL(StringDecoder.decode("1f5144fe7557824cdb683f9d562686e906963bafd2ac9cf6e7c3d89ddbd63ca7d691d60214cc6c9485dcb74daf3369b23c4fbb85db48d9a19b362d13718f32a902d88f6d3bc38037fcf20c870679640e2634915b91fbd33057fd8668f936c97bb868b8e9e0af54429bbb94cf6b1fd8cb7e7af245ed88a6bd8316"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Destructive migration path: drop the schema with the decoded statement, then notify
        // every callback through onDestructiveMigration.
        db.execSQL(StringDecoder.decode("124d58eb0757e341c50d4d91404a82f20ae526b2a683fde0ecfcd4b0d7da3c96dd97e0020cf176c3c50dfe81b862c68a6984196ed9a843e747"));
        // mCallbacks may be null when the builder registered none, hence the guard before each
        // callback loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Storing the connection in mDatabase precedes tracker setup and the callbacks so both
        // operate on the opened database.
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
        // FTS sync triggers are removed before migration begins; onPostMigrate has nothing to do
        // afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected layout of five columns with one shared decoded type and no defaults: the first
        // is NOT NULL with primary-key position 0, the second NOT NULL with position 1, and the
        // last three nullable with position 0; no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
        _columns.put(StringDecoder.decode("1528518a61359440bd0a5c9d8c1afac5555b5f3581775dfb2782e501"), new TableInfo.Column(StringDecoder.decode("1528518a61359440bd0a5c9d8c1afac5555b5f3581775dfb2782e501"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), true, 0, null, 1));
        _columns.put(StringDecoder.decode("152a528e623b943bbd0e5ceb43587834f79f832cdc63d5586c69c1a1ef04"), new TableInfo.Column(StringDecoder.decode("152a528e623b943bbd0e5ceb43587834f79f832cdc63d5586c69c1a1ef04"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), true, 1, null, 1));
        _columns.put(StringDecoder.decode("122b528b6146953abd7b5de0445ddceef98331be7f6832d833a5776dc8ba"), new TableInfo.Column(StringDecoder.decode("122b528b6146953abd7b5de0445ddceef98331be7f6832d833a5776dc8ba"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        _columns.put(StringDecoder.decode("122b528b6146953abd7b5de0445ea1ae78cde4d979c1b541e99125cb2373"), new TableInfo.Column(StringDecoder.decode("122b528b6146953abd7b5de0445ea1ae78cde4d979c1b541e99125cb2373"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        _columns.put(StringDecoder.decode("122b528b6146953abd7b5de0445f8a91f80857fb845937c95f82eba97a34"), new TableInfo.Column(StringDecoder.decode("122b528b6146953abd7b5de0445f8a91f80857fb845937c95f82eba97a34"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        final HashSet _foreignKeys = new HashSet<>(0);
        final HashSet _indices = new HashSet<>(0);
        final TableInfo _info = new TableInfo(StringDecoder.decode("177b73eb4671c36efa0d03ac6f1ebef53584b59799a9581d1e6dda0370d8ab3298e7"), _columns, _foreignKeys, _indices);
        // The live table is read from db and compared as a whole; a difference in any column's
        // type, nullability or key position makes equals return false.
        final TableInfo _existing = TableInfo.read(db, StringDecoder.decode("177b73eb4671c36efa0d03ac6f1ebef53584b59799a9581d1e6dda0370d8ab3298e7"));
        if (! _info.equals(_existing)) {
          // The invalid result carries a message built from a decoded prefix, the expected info, a
          // decoded separator and the info actually found.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("177b73eb4671c36efa0d03ac6f1ebef535845a80efcdccf6e7d8d0a1c2c361b2c393a70510cd7583cc80a707f03262a23e5fbc9ed678d3a69d2d675253ab1ad223ead3386b8ed37597e75f9d742d356624209302848e85260dbdc601ba3783648a2a99a2a9ac5450d9f6e9e2247e632b7628ad56c431fb9b48593b5c") + _info + StringDecoder.decode("5c3f51d4526dc63983b7adb0b4a1c42cf94a629b05abf6dc4f") + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("627c768f1433973bea2e0eec605affc870824bd7b3d0dfb5b0ced1f18fd12cb534513a8e1954f4cf095312307dd44685"), StringDecoder.decode("622c738314669667b02d0ebb3f5ca59c26d344d2b2d28eb5bfc887a085852ee1d1e11993880d703cf80f90c5a05efde9"));
    // Binds the callback and the configured name into a Configuration;
    // config.sqliteOpenHelperFactory picks which helper implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are registered, so change notifications cover only the single
    // named table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("177b73eb4671c36efa0d03ac6f1ebef53584b59799a9581d1e6dda0370d8ab3298e7"));
  }

  @Override
  public void clearAllTables() {
    // Blocking work must not run on the main thread; this check runs before the writable database
    // is requested.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction opened through the database object so Room's transaction
      // state tracks it.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode("125a5bfe73468245db0720f8662ba3ce13d70080eb90f9eafcc5c1bbe9c17db38aa1ba5f082473aa42d661cae35dade2"));
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction whether or not the delete succeeded; an unmarked
      // transaction is rolled back.
      super.endTransaction();
      // The decoded query runs and its cursor is closed immediately, without reading results.
      _db.query(StringDecoder.decode("064d56fc6a428274e82432bb6e0fa4c133d91b8ff2cbfad1c4e09cc40818ae8a50535fa44af5b22bb55696")).close();
      // The closing decoded statement executes only when no transaction remains open on the
      // connection; a call nested inside an outer transaction skips it.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("005e54ee724e7f1f4d7d96a0235fd13582667fc94888"));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes reported by AddParamsDaoImpl under the DAO interface so Room
    // can verify each required converter was supplied.
    _typeConvertersMap.put(AddParamsDAO.class, AddParamsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, matching the empty list that getAutoMigrations returns.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public AddParamsDAO AddParamsDAO_v2() {
    // Fast path without locking; the null check repeated inside the synchronized block stops
    // concurrent first calls from building two instances.
    if (_addParamsDAOV2 != null) {
      return _addParamsDAOV2;
    } else {
      synchronized(this) {
        if(_addParamsDAOV2 == null) {
          _addParamsDAOV2 = new AddParamsDaoImpl(this);
        }
        return _addParamsDAOV2;
      }
    }
  }
}
