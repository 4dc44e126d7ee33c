/*
 * Room database that holds the single table favorite_catalog_table at schema version 2.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates that table
 * and passes lifecycle events on to registered callbacks, then gives the result to the configured
 * SQLite open-helper factory. createInvalidationTracker watches the same table, which is what lets
 * the DAO's Observable query again after writes. The DAO is created lazily, at most once per
 * database object, and shares this database.
 */
package com.meldalor.event.commons.domain.db;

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

public final class FavoriteCatalogTableDb_Impl extends FavoriteCatalogTableDb {
  /**
   * volatile so that the unlocked first read in favoriteSubcategoryDao sees a DAO fully built by
   * another thread.
   */
  private volatile FavoriteCatalogTableDao _favoriteCatalogTableDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 2. The two identity strings passed after it are what
    // Room compares with the value stored in room_master_table, to detect a schema that changed
    // while the version stayed the same.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key over all four NOT NULL columns allows one row for each
        // distinct combination of values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_catalog_table` (`disciplineId` INTEGER NOT NULL, `eventKindId` TEXT NOT NULL, `tableId` TEXT NOT NULL, `tabId` TEXT NOT NULL, PRIMARY KEY(`disciplineId`, `eventKindId`, `tableId`, `tabId`))");
        // room_master_table holds the schema identity written by the next statement, and Room
        // reads it back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0c163689c3ffe8fccc323f5ba4967f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorite_catalog_table`");
        // Callbacks are optional, so the list is null-checked before each callback is told that
        // the data was destroyed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored, and the invalidation tracker is set up, before user
        // callbacks run, so those callbacks can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Standard Room step before migration; this schema declares no FTS tables, so it has no
        // triggers of its own to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema for each column: its SQL type, a NOT NULL flag, and its position (1 to
        // 4) in the primary key. The table has no foreign keys and no indices, and this
        // description is compared with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsFavoriteCatalogTable = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteCatalogTable.put("disciplineId", new TableInfo.Column("disciplineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCatalogTable.put("eventKindId", new TableInfo.Column("eventKindId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCatalogTable.put("tableId", new TableInfo.Column("tableId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCatalogTable.put("tabId", new TableInfo.Column("tabId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteCatalogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteCatalogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteCatalogTable = new TableInfo("favorite_catalog_table", _columnsFavoriteCatalogTable, _foreignKeysFavoriteCatalogTable, _indicesFavoriteCatalogTable);
        final TableInfo _existingFavoriteCatalogTable = TableInfo.read(_db, "favorite_catalog_table");
        // On a mismatch the method returns failure with both descriptions, and Room reports that
        // text as an error when it opens the database.
        if (! _infoFavoriteCatalogTable.equals(_existingFavoriteCatalogTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_catalog_table(com.meldalor.event.api.domain.db.CompositeFavoriteTableID).\n"
                  + " Expected:\n" + _infoFavoriteCatalogTable + "\n"
                  + " Found:\n" + _existingFavoriteCatalogTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e0c163689c3ffe8fccc323f5ba4967f1", "8c673557889536d8f05aad116e36c8b6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration decides which SQLite implementation backs the
    // helper; the file name and context also come from Room's configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only favorite_catalog_table itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_catalog_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and the VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_catalog_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies pending log pages into the main
      // file. VACUUM then compacts the file, but it cannot run inside a transaction, so it is
      // skipped when the caller still has an outer transaction open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters, but its class is still registered, with an empty list.
    _typeConvertersMap.put(FavoriteCatalogTableDao.class, FavoriteCatalogTableDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, matching the empty spec set above.
    return Arrays.asList();
  }

  @Override
  public FavoriteCatalogTableDao favoriteSubcategoryDao() {
    // Double-checked locking: the fast path skips the lock, and the second check under
    // synchronized makes two threads that race on the first call share one DAO.
    if (_favoriteCatalogTableDao != null) {
      return _favoriteCatalogTableDao;
    } else {
      synchronized(this) {
        if(_favoriteCatalogTableDao == null) {
          _favoriteCatalogTableDao = new FavoriteCatalogTableDao_Impl(this);
        }
        return _favoriteCatalogTableDao;
      }
    }
  }
}
