/*
 * Room database implementation for three tables, completed, outing_medium and photos_table, at
 * schema version 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens
 * and validates these tables, and the SQLite helper built from it serves every connection. The
 * invalidation tracker watches the same tables, clearAllTables empties them in one transaction and
 * then compacts the file, and each DAO accessor builds its DAO at most once per database instance.
 * The table list recurs in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means changing each.
 */
package com.evvatia.w.outing;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompletedDatabase_Impl extends CompletedDatabase {
  // Volatile, so the unlocked read in completedDao sees a fully built DAO published by another
  // thread.
  private volatile CompletedDao _completedDao;

  private volatile OutingMediumDao _outingMediumDao;

  private volatile PhotoDao _photoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // A file stored at a different version goes through migration or destructive fallback in
    // RoomOpenHelper before use.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs only for a new file. Numeric-looking fields such as elev_gain, distance and
        // elapsed_seconds are TEXT, and `with` is quoted because WITH is an SQL keyword; any
        // change here must also go into onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `completed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `route_id` INTEGER NOT NULL, `summit_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `status` INTEGER NOT NULL, `user_ids` TEXT NOT NULL, `removed_user_ids` TEXT NOT NULL, `media_ids` TEXT NOT NULL, `outing_name` TEXT, `comment` TEXT, `conditions` TEXT, `rating` TEXT, `with` TEXT, `activity_name` TEXT, `activity_type_code` TEXT, `elev_gain` TEXT, `elev_loss` TEXT, `elapsed_seconds` TEXT, `elapsed_gain_seconds` TEXT, `distance` TEXT, `statistics` TEXT, `geometry` TEXT, `created` INTEGER NOT NULL, `apiID` INTEGER NOT NULL)");
        // outingId is this table's own autoincrement key; no foreign key links media rows to
        // completed rows, so SQLite does not cascade deletes between them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `outing_medium` (`outingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_id` INTEGER, `url` TEXT, `created_at` INTEGER NOT NULL, `geometry` TEXT)");
        // outing_id is a plain NOT NULL integer with no foreign key, so every photo row must carry
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photos_table` (`photoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outing_id` INTEGER NOT NULL, `local_path` TEXT, `remote_url` TEXT, `media_id` INTEGER, `is_synced` INTEGER NOT NULL)");
        // room_master_table stores the identity string; on later opens Room compares it with the
        // expected identity and refuses a file that matches neither accepted value. OR REPLACE
        // keeps it a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '075663be7fdec8949fb4a9ba0c0ee557')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used for destructive fallback: the tables are dropped before callbacks are told, and
        // RoomOpenHelper then recreates them with createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `completed`");
        db.execSQL("DROP TABLE IF EXISTS `outing_medium`");
        db.execSQL("DROP TABLE IF EXISTS `photos_table`");
        // Read into a local once; null means no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so callbacks see the empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries or observes through Room finds them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops Room's full-text-search sync triggers so migration SQL is not hindered by them;
        // none of these three tables is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // means not in it), default and origin; id has position 1, so it is the only key column.
        // Capacity 24 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsCompleted = new HashMap<String, TableInfo.Column>(24);
        _columnsCompleted.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("route_id", new TableInfo.Column("route_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("summit_id", new TableInfo.Column("summit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("user_ids", new TableInfo.Column("user_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("removed_user_ids", new TableInfo.Column("removed_user_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("media_ids", new TableInfo.Column("media_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("outing_name", new TableInfo.Column("outing_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("with", new TableInfo.Column("with", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("activity_name", new TableInfo.Column("activity_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("activity_type_code", new TableInfo.Column("activity_type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("elev_gain", new TableInfo.Column("elev_gain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("elev_loss", new TableInfo.Column("elev_loss", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("elapsed_seconds", new TableInfo.Column("elapsed_seconds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("elapsed_gain_seconds", new TableInfo.Column("elapsed_gain_seconds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("statistics", new TableInfo.Column("statistics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("geometry", new TableInfo.Column("geometry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleted.put("apiID", new TableInfo.Column("apiID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so a foreign key or index found in the file also fails the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompleted = new TableInfo("completed", _columnsCompleted, _foreignKeysCompleted, _indicesCompleted);
        // Reads the table as it exists in the file; a missing table yields no columns and so never
        // matches.
        final TableInfo _existingCompleted = TableInfo.read(db, "completed");
        // Stops at the first mismatching table; Room raises an error carrying this Expected/Found
        // text.
        if (!_infoCompleted.equals(_existingCompleted)) {
          return new RoomOpenHelper.ValidationResult(false, "completed(com.evvatia.w.outing.CompletedEntity).\n"
                  + " Expected:\n" + _infoCompleted + "\n"
                  + " Found:\n" + _existingCompleted);
        }
        // outing_medium has 5 columns; besides the key outingId, only created_at is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOutingMedium = new HashMap<String, TableInfo.Column>(5);
        _columnsOutingMedium.put("outingId", new TableInfo.Column("outingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutingMedium.put("media_id", new TableInfo.Column("media_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutingMedium.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutingMedium.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutingMedium.put("geometry", new TableInfo.Column("geometry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutingMedium = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutingMedium = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutingMedium = new TableInfo("outing_medium", _columnsOutingMedium, _foreignKeysOutingMedium, _indicesOutingMedium);
        final TableInfo _existingOutingMedium = TableInfo.read(db, "outing_medium");
        if (!_infoOutingMedium.equals(_existingOutingMedium)) {
          return new RoomOpenHelper.ValidationResult(false, "outing_medium(com.evvatia.w.outing.OutingMediumEntity).\n"
                  + " Expected:\n" + _infoOutingMedium + "\n"
                  + " Found:\n" + _existingOutingMedium);
        }
        // photos_table has 6 columns: photoId is the key, outing_id and is_synced are NOT NULL,
        // and the other three are nullable.
        final HashMap<String, TableInfo.Column> _columnsPhotosTable = new HashMap<String, TableInfo.Column>(6);
        _columnsPhotosTable.put("photoId", new TableInfo.Column("photoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotosTable.put("outing_id", new TableInfo.Column("outing_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotosTable.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotosTable.put("remote_url", new TableInfo.Column("remote_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotosTable.put("media_id", new TableInfo.Column("media_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotosTable.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotosTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotosTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotosTable = new TableInfo("photos_table", _columnsPhotosTable, _foreignKeysPhotosTable, _indicesPhotosTable);
        final TableInfo _existingPhotosTable = TableInfo.read(db, "photos_table");
        if (!_infoPhotosTable.equals(_existingPhotosTable)) {
          return new RoomOpenHelper.ValidationResult(false, "photos_table(com.evvatia.w.outing.PhotoEntity).\n"
                  + " Expected:\n" + _infoPhotosTable + "\n"
                  + " Found:\n" + _existingPhotosTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "075663be7fdec8949fb4a9ba0c0ee557", "7086116f7f1cfbac13b4255222aadff5");
    // config.name selects the database file; Room treats a null name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper factory from the configuration does the actual SQLite opening.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the three base tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "completed","outing_medium","photos_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since deleting and
    // vacuuming block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // ending the transaction rolls them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `completed`");
      _db.execSQL("DELETE FROM `outing_medium`");
      _db.execSQL("DELETE FROM `photos_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete. The FULL checkpoint moves write-ahead-log pages into the
      // main file before VACUUM shrinks it; VACUUM cannot run inside a transaction, so it is
      // skipped while an outer transaction is open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters its implementation needs, so Room can check that every
    // required converter was supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CompletedDao.class, CompletedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OutingMediumDao.class, OutingMediumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migrations are declared, so the spec set here and the migration list below are
    // both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CompletedDao completedDao() {
    // Double-checked creation: the first read skips locking once the DAO exists, and the second
    // check inside the lock stops two threads that both saw null from building two DAOs.
    if (_completedDao != null) {
      return _completedDao;
    } else {
      synchronized(this) {
        if(_completedDao == null) {
          _completedDao = new CompletedDao_Impl(this);
        }
        return _completedDao;
      }
    }
  }

  @Override
  public OutingMediumDao outingMediumDao() {
    // Same double-checked creation as completedDao.
    if (_outingMediumDao != null) {
      return _outingMediumDao;
    } else {
      synchronized(this) {
        if(_outingMediumDao == null) {
          _outingMediumDao = new OutingMediumDao_Impl(this);
        }
        return _outingMediumDao;
      }
    }
  }

  @Override
  public PhotoDao photoDao() {
    // Same double-checked creation as completedDao.
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }
}
