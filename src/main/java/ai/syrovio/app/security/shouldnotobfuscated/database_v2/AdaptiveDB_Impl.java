/*
 * Implements the Room database behind AdaptiveDB at schema version 1, built around one table that
 * both the schema check and the invalidation tracker name. createOpenHelper wraps a RoomOpenHelper
 * delegate and passes it to the SQLite open-helper factory taken from the DatabaseConfiguration.
 * That delegate creates, drops and validates the schema, and it forwards create, open and
 * destructive-migration events to the registered callbacks. clearAllTables empties the data off
 * the main thread, and AdaptiveDAO() lazily builds one DAO that every caller of this instance
 * shares. Every SQL statement, table name and column name comes from StringDecoder.decode at run
 * time.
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
public final class AdaptiveDB_Impl extends AdaptiveDB {
  // Cached DAO instance; volatile so a thread reading it outside the lock in AdaptiveDAO() sees an
  // instance that another thread has fully published.
  private volatile AdaptiveDAO _adaptiveDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 is the schema version, and the two decoded strings after the delegate are
    // the identity and legacy hashes that RoomOpenHelper compares with the stored ones to accept,
    // migrate or reject the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Called when the file has no schema yet; the three decoded statements run in this order,
        // and an exception from any of them aborts the create step.
        db.execSQL(StringDecoder.decode("154d52fa73468257c80a219d2623818a0df926c1c3bbf5d7dcff95a2f7d32ea3c78aff1330c07498d18dbe09ab3a48e0140a94c794548782d91b6413738b26a867c5e80d29a1f55c84bd4dd3737f14740366c42bc389db17218f8a69f5469e0cc5329f9e9bf074658dd696ac6394b077a0cd7d2c418e5a9870c57ed41f6842f0ea2ab55e541b693a9b687dda866d79021fd17768ba273976e902c28670e4812c2860adf5e1dfb546963e651e5c26b36232de1204a374bcf068ec56129008047b0d0ee88d664038829a9044c9dccaecf33fa0cf2802d4273d6c21a9a5e5fbf1c77a8b3c583b133f460ea8d254c363803f30e91c15c5f0267336bda29d7a53dc3d798c97ff08764775014243f87f62f3c0ebddd51985701c27b63501415d915533b8b0"));
        db.execSQL(StringDecoder.decode("154d52fa73468257c80a219d2623818a0df926c1c3bbf5d7dcff95b0d9d8228cde82fa0210dc5f85c496b24ca37264b372729ca5e750f492c80e567a6a8f2ca567c0e2002586c475a6e504c74c163957363ad23bb293bf7bc08a1a80b407985704b5c41502d3e03a"));
        db.execSQL(StringDecoder.decode("1f5144fe7557824cdb683f9d562686e906963bafd2ac9cf6e7c3d89ddbd63ca7d691d60214cc6c9485dcb74daf3369b23c4fbb85db48d9a19b362d13718f32a902d88f6d3bc38037aef45a8a027d370e2031975fc3fcdc3006a88f6ffb35ce78e33dede3bbfa00129bbb219c64666243c0202c044323c8847b12"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used for a destructive migration: the decoded drop statement runs first, then each
        // registered callback receives onDestructiveMigration on the emptied database.
        db.execSQL(StringDecoder.decode("124d58eb0757e341c50d4d91404a82f20ae526b2a683fde0e9dcc1abc0d20abdc78afd0f1549803afab7fcfb92afdccc781c4c1648"));
        // The null check lets the delegate run when no callback list was supplied; the same guard
        // appears in onCreate and onOpen.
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
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // callbacks run, so both already see the open connection.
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
        // FTS sync triggers are dropped before migration steps run; no post-migration work is
        // defined.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {

      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected table shape: six columns sharing one decoded type string, with no defaults; the
        // first column is NOT NULL with primary-key position 1, and the other five are nullable
        // with position 0; there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        _columns.put(StringDecoder.decode("1328518a61359440bf0a5c9d52365954a483e5dfaa06158a74f6eaca"), new TableInfo.Column(StringDecoder.decode("1328518a61359440bf0a5c9d52365954a483e5dfaa06158a74f6eaca"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), true, 1, null, 1));
        _columns.put(StringDecoder.decode("102952f961379447bd0a5d9d432cf29d7af546a7c3dbffc0ca95f68387f30a97c694473fc8f7b2cd1fbc66ddc0aeb658"), new TableInfo.Column(StringDecoder.decode("102952f961379447bd0a5d9d432cf29d7af546a7c3dbffc0ca95f68387f30a97c694473fc8f7b2cd1fbc66ddc0aeb658"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        _columns.put(StringDecoder.decode("135c528a623a9637bd7f5de1405ff2937a8346a34e7619dcc18e2f547468534555dfbcac"), new TableInfo.Column(StringDecoder.decode("135c528a623a9637bd7f5de1405ff2937a8346a34e7619dcc18e2f547468534555dfbcac"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        _columns.put(StringDecoder.decode("105d52f963349440bc795de1435df2ec7a81c2167c0f2f47df05932a3f7a1a1e8996"), new TableInfo.Column(StringDecoder.decode("105d52f963349440bc795de1435df2ec7a81c2167c0f2f47df05932a3f7a1a1e8996"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        _columns.put(StringDecoder.decode("132e52ff61349440be7a5c9e405ef29b7af246a0b213d417c7ba871c97ecc913415ca62d"), new TableInfo.Column(StringDecoder.decode("132e52ff61349440be7a5c9e405ef29b7af246a0b213d417c7ba871c97ecc913415ca62d"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        _columns.put(StringDecoder.decode("102952f961379447bd0a5d9d432cf29d7af546a7c3dbf8b0ca99f68686850aeaf5dbb9447c308b514c4063335d00d9c9858c8786"), new TableInfo.Column(StringDecoder.decode("102952f961379447bd0a5d9d432cf29d7af546a7c3dbf8b0ca99f68686850aeaf5dbb9447c308b514c4063335d00d9c9858c8786"), StringDecoder.decode("025a4fefb0ad6bf4fd4335e9d212cd9f9e812307"), false, 0, null, 1));
        final HashSet _foreignKeys = new HashSet<>(0);
        final HashSet _indices = new HashSet<>(0);
        final TableInfo _info = new TableInfo(StringDecoder.decode("177b76cb536ad466cc2619b172134c55841bc89afb7f947661087cce33ed"), _columns, _foreignKeys, _indices);
        // TableInfo.read inspects the real table; equality compares columns, foreign keys and
        // indices, so a changed type, nullability or key position fails validation.
        final TableInfo _existing = TableInfo.read(db, StringDecoder.decode("177b76cb536ad466cc2619b172134c55841bc89afb7f947661087cce33ed"));
        if (! _info.equals(_existing)) {
          // The failure message joins a decoded prefix, the expected info, a decoded separator and
          // the found info, so both sides of the mismatch are visible.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("177b76cb536ad466cc2619b17213efcb2a980293e997d9e7fcd89ba3c6c761a0d680fc041cda79dfd69cb15cef3e63b82654b097d764d2a19c3b601d43af0a9d25ead43c5699923e89f50cc341202753003c860683b2c27c6ee9fa26bc60c93ee56ee6d09c23a92c5f6825d8d42ce7924e5c0414") + _info + StringDecoder.decode("5c3f51d4526dc63983b7adb0b4a1c42cf94a629b05abf6dc4f") + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("307a20821037c43bec2b08e8325df0c821d742d0b1d3d8b6eb9b84fbd48478e55c738600e6f99bc54d307de6eee91442"), StringDecoder.decode("617a21d944379560bb2c08eb3452a1c8778e42d3be86d8b3bd9cd0a1d2877fe5f9cbb8da25fa0b30b29d97ae067e2276"));
    // The RoomOpenHelper becomes the SQLite callback under the configured database name; the
    // factory in config chooses the concrete SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: with no shadow tables and no views, only the one named table is watched
    // for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("177b76cb536ad466cc2619b172134c55841bc89afb7f947661087cce33ed"));
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so the main thread is rejected before the writable
    // database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database object rather than the raw connection, so
      // Room's transaction bookkeeping covers the delete.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode("125a5bfe73468245db0720f8662ba3cb33c21b97e3a6d2f0e1d8cca22cfd6c0ff76581c0806116806c25ccc7"));
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if the statement throws; without setTransactionSuccessful having
      // run, the work is rolled back.
      super.endTransaction();
      // The decoded query is executed and its cursor closed at once; no rows are read.
      _db.query(StringDecoder.decode("064d56fc6a428274e82432bb6e0fa4c133d91b8ff2cbfad1c4e09cc40818ae8a50535fa44af5b22bb55696")).close();
      // The final decoded statement runs only when the connection is outside any transaction, so a
      // call nested inside an outer transaction skips it.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("005e54ee724e7f1f4d7d96a0235fd13582667fc94888"));
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation reports, so Room can
    // check that each required converter was provided.
    _typeConvertersMap.put(AdaptiveDAO.class, AdaptiveDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations below returns an empty list to
    // match.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public AdaptiveDAO AdaptiveDAO() {
    // Double-checked locking: the unlocked read serves later calls, and the second check under the
    // lock stops two threads from each building an AdaptiveDaoImpl.
    if (_adaptiveDAO != null) {
      return _adaptiveDAO;
    } else {
      synchronized(this) {
        if(_adaptiveDAO == null) {
          _adaptiveDAO = new AdaptiveDaoImpl(this);
        }
        return _adaptiveDAO;
      }
    }
  }
}
