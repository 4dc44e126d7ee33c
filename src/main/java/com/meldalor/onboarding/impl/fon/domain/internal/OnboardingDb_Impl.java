package com.meldalor.onboarding.impl.fon.domain.internal;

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

/**
 * Room database (in the shape Room's processor gives) at schema version 1 holding the onboarding counters.
 */
public final class OnboardingDb_Impl extends OnboardingDb {
  /**
   * Volatile so the double-checked lazy init below publishes a fully built DAO to other threads.
   */
  private volatile OnboardingDao _onboardingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the primary key, so INSERT OR REPLACE in the DAO overwrites a key's counter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnboardingEntity` (`key` TEXT NOT NULL, `consumedCount` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash lets Room detect at open time that the on-disk schema matches
        // this build.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2f0c3e9d1a4e7c8f6b2a1d0e9c8b7a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `OnboardingEntity`");
        // Destructive migration drops data, so registered callbacks are told after the table is
        // gone.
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
        // Must be set before the invalidation tracker is initialised, since the tracker works
        // against this database.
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
        // Clears trigger state before migrations run so they do not fire during schema changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsOnboardingEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsOnboardingEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingEntity.put("consumedCount", new TableInfo.Column("consumedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingEntity = new TableInfo("OnboardingEntity", _columnsOnboardingEntity, _foreignKeysOnboardingEntity, _indicesOnboardingEntity);
        final TableInfo _existingOnboardingEntity = TableInfo.read(_db, "OnboardingEntity");
        if (! _infoOnboardingEntity.equals(_existingOnboardingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OnboardingEntity(com.meldalor.onboarding.impl.fon.domain.internal.OnboardingEntity).\n"
                  + " Expected:\n" + _infoOnboardingEntity + "\n"
                  + " Found:\n" + _existingOnboardingEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2f0c3e9d1a4e7c8f6b2a1d0e9c8b7a", "1f4e8a2c6b9d3e7f0a5c8b2d4e6f1a3c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OnboardingEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, as the delete, checkpoint and VACUUM below are blocking.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OnboardingEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so deleted pages are flushed out of the WAL
      // before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OnboardingDao.class, OnboardingDao_Impl.getRequiredConverters());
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
    return Arrays.asList();
  }

  @Override
  public OnboardingDao onboardingDao() {
    // Fast path without locking; the lock is taken only while the DAO may still be unset, and the
    // second check stops two threads both building it.
    if (_onboardingDao != null) {
      return _onboardingDao;
    } else {
      synchronized(this) {
        if(_onboardingDao == null) {
          _onboardingDao = new OnboardingDao_Impl(this);
        }
        return _onboardingDao;
      }
    }
  }
}
