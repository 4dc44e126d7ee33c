/*
 * Defines the Room database that stores coupon cart rows in a single `cart` table and hands out
 * the DAO used to reach it. createOpenHelper wraps a schema delegate at version 5 in a
 * RoomOpenHelper, which creates the table on a fresh database, runs registered callbacks on create
 * and open, and checks the table shape after a migration. createInvalidationTracker makes `cart`
 * the one table watched for change notifications. clearAllTables empties the table in a
 * transaction and then tries to compact the file. getCouponDao builds one CouponDao_Impl on first
 * use and shares it across threads.
 */
package com.meldalor.coupon.domain.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CouponDb_Impl extends CouponDb {
  // Created on first call to getCouponDao; volatile so a thread that reads a non-null value sees a
  // fully built DAO without taking the lock.
  private volatile CouponDao _couponDao;

  // Builds the open helper Room uses for every connection; the delegate supplies the schema steps
  // and the two strings after it are passed to RoomOpenHelper for its schema identity check.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed here is the schema version; changing the table without raising it and adding a
    // migration makes validateMigration fail on existing installs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each row holds two timestamps plus three groups of the same 20 columns under the
        // prefixes userAcc_, lastAcc_ and actual_, 62 columns in all; only userAcc_rootEventID is
        // the key, so a second row with the same value conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`createdTimestamp` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `userAcc_lineType` INTEGER NOT NULL, `userAcc_disciplineID` INTEGER NOT NULL, `userAcc_rootEventID` INTEGER NOT NULL, `userAcc_eventID` INTEGER NOT NULL, `userAcc_eventName` TEXT NOT NULL, `userAcc_score` TEXT NOT NULL, `userAcc_isScoreHiddenFromUser` INTEGER NOT NULL, `userAcc_startTimeMillis` INTEGER, `userAcc_liveTimer` BLOB, `userAcc_quoteID` INTEGER NOT NULL, `userAcc_quoteName` TEXT NOT NULL, `userAcc_quoteValue` REAL NOT NULL, `userAcc_paramValue` INTEGER, `userAcc_paramString` TEXT, `userAcc_hasFlexParam` INTEGER, `userAcc_isEventBlocked` INTEGER NOT NULL, `userAcc_isEventFinished` INTEGER NOT NULL, `userAcc_isQuoteBlocked` INTEGER NOT NULL, `userAcc_isQuoteRemoved` INTEGER NOT NULL, `userAcc_analyticsInfo` BLOB, `lastAcc_lineType` INTEGER NOT NULL, `lastAcc_disciplineID` INTEGER NOT NULL, `lastAcc_rootEventID` INTEGER NOT NULL, `lastAcc_eventID` INTEGER NOT NULL, `lastAcc_eventName` TEXT NOT NULL, `lastAcc_score` TEXT NOT NULL, `lastAcc_isScoreHiddenFromUser` INTEGER NOT NULL, `lastAcc_startTimeMillis` INTEGER, `lastAcc_liveTimer` BLOB, `lastAcc_quoteID` INTEGER NOT NULL, `lastAcc_quoteName` TEXT NOT NULL, `lastAcc_quoteValue` REAL NOT NULL, `lastAcc_paramValue` INTEGER, `lastAcc_paramString` TEXT, `lastAcc_hasFlexParam` INTEGER, `lastAcc_isEventBlocked` INTEGER NOT NULL, `lastAcc_isEventFinished` INTEGER NOT NULL, `lastAcc_isQuoteBlocked` INTEGER NOT NULL, `lastAcc_isQuoteRemoved` INTEGER NOT NULL, `lastAcc_analyticsInfo` BLOB, `actual_lineType` INTEGER NOT NULL, `actual_disciplineID` INTEGER NOT NULL, `actual_rootEventID` INTEGER NOT NULL, `actual_eventID` INTEGER NOT NULL, `actual_eventName` TEXT NOT NULL, `actual_score` TEXT NOT NULL, `actual_isScoreHiddenFromUser` INTEGER NOT NULL, `actual_startTimeMillis` INTEGER, `actual_liveTimer` BLOB, `actual_quoteID` INTEGER NOT NULL, `actual_quoteName` TEXT NOT NULL, `actual_quoteValue` REAL NOT NULL, `actual_paramValue` INTEGER, `actual_paramString` TEXT, `actual_hasFlexParam` INTEGER, `actual_isEventBlocked` INTEGER NOT NULL, `actual_isEventFinished` INTEGER NOT NULL, `actual_isQuoteBlocked` INTEGER NOT NULL, `actual_isQuoteRemoved` INTEGER NOT NULL, `actual_analyticsInfo` BLOB, PRIMARY KEY(`userAcc_rootEventID`))");
        // The master table keeps one row with id 42 holding the identity string, which must stay
        // equal to the first string passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"15421afd81c01ec78f5a6a9ad5413270\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the schema is rebuilt from scratch; it drops only `cart`, leaving
        // room_master_table to be rewritten by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded rather
        // than run over an empty list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries or observes tables finds the tracker ready.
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
        // Removes full-text sync triggers before a migration runs; this schema has no FTS tables,
        // so it is expected to find none to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrating; the schema check happens in validateMigration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of `cart` column by column and compares it with what is
      // actually on disk after a migration.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Sized for the 62 columns: 2 timestamps plus 3 groups of 20.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(62);
        // Each Column takes name, declared type, whether NOT NULL is required, and its position in
        // the primary key, with 0 meaning not part of it.
        _columnsCart.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0));
        _columnsCart.put("lastModifiedTimestamp", new TableInfo.Column("lastModifiedTimestamp", "INTEGER", true, 0));
        _columnsCart.put("userAcc_lineType", new TableInfo.Column("userAcc_lineType", "INTEGER", true, 0));
        _columnsCart.put("userAcc_disciplineID", new TableInfo.Column("userAcc_disciplineID", "INTEGER", true, 0));
        // Position 1 marks this as the first and only primary key column, matching PRIMARY
        // KEY(`userAcc_rootEventID`) in the CREATE statement.
        _columnsCart.put("userAcc_rootEventID", new TableInfo.Column("userAcc_rootEventID", "INTEGER", true, 1));
        _columnsCart.put("userAcc_eventID", new TableInfo.Column("userAcc_eventID", "INTEGER", true, 0));
        _columnsCart.put("userAcc_eventName", new TableInfo.Column("userAcc_eventName", "TEXT", true, 0));
        _columnsCart.put("userAcc_score", new TableInfo.Column("userAcc_score", "TEXT", true, 0));
        _columnsCart.put("userAcc_isScoreHiddenFromUser", new TableInfo.Column("userAcc_isScoreHiddenFromUser", "INTEGER", true, 0));
        // Nullable columns such as startTimeMillis, liveTimer, paramValue, paramString,
        // hasFlexParam and analyticsInfo use false here; every group must match the CREATE
        // statement exactly or the comparison fails.
        _columnsCart.put("userAcc_startTimeMillis", new TableInfo.Column("userAcc_startTimeMillis", "INTEGER", false, 0));
        _columnsCart.put("userAcc_liveTimer", new TableInfo.Column("userAcc_liveTimer", "BLOB", false, 0));
        _columnsCart.put("userAcc_quoteID", new TableInfo.Column("userAcc_quoteID", "INTEGER", true, 0));
        _columnsCart.put("userAcc_quoteName", new TableInfo.Column("userAcc_quoteName", "TEXT", true, 0));
        _columnsCart.put("userAcc_quoteValue", new TableInfo.Column("userAcc_quoteValue", "REAL", true, 0));
        _columnsCart.put("userAcc_paramValue", new TableInfo.Column("userAcc_paramValue", "INTEGER", false, 0));
        _columnsCart.put("userAcc_paramString", new TableInfo.Column("userAcc_paramString", "TEXT", false, 0));
        _columnsCart.put("userAcc_hasFlexParam", new TableInfo.Column("userAcc_hasFlexParam", "INTEGER", false, 0));
        _columnsCart.put("userAcc_isEventBlocked", new TableInfo.Column("userAcc_isEventBlocked", "INTEGER", true, 0));
        _columnsCart.put("userAcc_isEventFinished", new TableInfo.Column("userAcc_isEventFinished", "INTEGER", true, 0));
        _columnsCart.put("userAcc_isQuoteBlocked", new TableInfo.Column("userAcc_isQuoteBlocked", "INTEGER", true, 0));
        _columnsCart.put("userAcc_isQuoteRemoved", new TableInfo.Column("userAcc_isQuoteRemoved", "INTEGER", true, 0));
        _columnsCart.put("userAcc_analyticsInfo", new TableInfo.Column("userAcc_analyticsInfo", "BLOB", false, 0));
        _columnsCart.put("lastAcc_lineType", new TableInfo.Column("lastAcc_lineType", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_disciplineID", new TableInfo.Column("lastAcc_disciplineID", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_rootEventID", new TableInfo.Column("lastAcc_rootEventID", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_eventID", new TableInfo.Column("lastAcc_eventID", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_eventName", new TableInfo.Column("lastAcc_eventName", "TEXT", true, 0));
        _columnsCart.put("lastAcc_score", new TableInfo.Column("lastAcc_score", "TEXT", true, 0));
        _columnsCart.put("lastAcc_isScoreHiddenFromUser", new TableInfo.Column("lastAcc_isScoreHiddenFromUser", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_startTimeMillis", new TableInfo.Column("lastAcc_startTimeMillis", "INTEGER", false, 0));
        _columnsCart.put("lastAcc_liveTimer", new TableInfo.Column("lastAcc_liveTimer", "BLOB", false, 0));
        _columnsCart.put("lastAcc_quoteID", new TableInfo.Column("lastAcc_quoteID", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_quoteName", new TableInfo.Column("lastAcc_quoteName", "TEXT", true, 0));
        _columnsCart.put("lastAcc_quoteValue", new TableInfo.Column("lastAcc_quoteValue", "REAL", true, 0));
        _columnsCart.put("lastAcc_paramValue", new TableInfo.Column("lastAcc_paramValue", "INTEGER", false, 0));
        _columnsCart.put("lastAcc_paramString", new TableInfo.Column("lastAcc_paramString", "TEXT", false, 0));
        _columnsCart.put("lastAcc_hasFlexParam", new TableInfo.Column("lastAcc_hasFlexParam", "INTEGER", false, 0));
        _columnsCart.put("lastAcc_isEventBlocked", new TableInfo.Column("lastAcc_isEventBlocked", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_isEventFinished", new TableInfo.Column("lastAcc_isEventFinished", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_isQuoteBlocked", new TableInfo.Column("lastAcc_isQuoteBlocked", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_isQuoteRemoved", new TableInfo.Column("lastAcc_isQuoteRemoved", "INTEGER", true, 0));
        _columnsCart.put("lastAcc_analyticsInfo", new TableInfo.Column("lastAcc_analyticsInfo", "BLOB", false, 0));
        _columnsCart.put("actual_lineType", new TableInfo.Column("actual_lineType", "INTEGER", true, 0));
        _columnsCart.put("actual_disciplineID", new TableInfo.Column("actual_disciplineID", "INTEGER", true, 0));
        _columnsCart.put("actual_rootEventID", new TableInfo.Column("actual_rootEventID", "INTEGER", true, 0));
        _columnsCart.put("actual_eventID", new TableInfo.Column("actual_eventID", "INTEGER", true, 0));
        _columnsCart.put("actual_eventName", new TableInfo.Column("actual_eventName", "TEXT", true, 0));
        _columnsCart.put("actual_score", new TableInfo.Column("actual_score", "TEXT", true, 0));
        _columnsCart.put("actual_isScoreHiddenFromUser", new TableInfo.Column("actual_isScoreHiddenFromUser", "INTEGER", true, 0));
        _columnsCart.put("actual_startTimeMillis", new TableInfo.Column("actual_startTimeMillis", "INTEGER", false, 0));
        _columnsCart.put("actual_liveTimer", new TableInfo.Column("actual_liveTimer", "BLOB", false, 0));
        _columnsCart.put("actual_quoteID", new TableInfo.Column("actual_quoteID", "INTEGER", true, 0));
        _columnsCart.put("actual_quoteName", new TableInfo.Column("actual_quoteName", "TEXT", true, 0));
        _columnsCart.put("actual_quoteValue", new TableInfo.Column("actual_quoteValue", "REAL", true, 0));
        _columnsCart.put("actual_paramValue", new TableInfo.Column("actual_paramValue", "INTEGER", false, 0));
        _columnsCart.put("actual_paramString", new TableInfo.Column("actual_paramString", "TEXT", false, 0));
        _columnsCart.put("actual_hasFlexParam", new TableInfo.Column("actual_hasFlexParam", "INTEGER", false, 0));
        _columnsCart.put("actual_isEventBlocked", new TableInfo.Column("actual_isEventBlocked", "INTEGER", true, 0));
        _columnsCart.put("actual_isEventFinished", new TableInfo.Column("actual_isEventFinished", "INTEGER", true, 0));
        _columnsCart.put("actual_isQuoteBlocked", new TableInfo.Column("actual_isQuoteBlocked", "INTEGER", true, 0));
        _columnsCart.put("actual_isQuoteRemoved", new TableInfo.Column("actual_isQuoteRemoved", "INTEGER", true, 0));
        _columnsCart.put("actual_analyticsInfo", new TableInfo.Column("actual_analyticsInfo", "BLOB", false, 0));
        // The table declares no foreign keys and no indices, so both expected sets are empty and
        // any index a migration adds would make the shapes differ.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        // Reads the live columns, keys and indices of `cart` from the opened database.
        final TableInfo _existingCart = TableInfo.read(_db, "cart");
        // For example, a migration that left actual_quoteValue as INTEGER instead of REAL makes
        // equals return false, and the exception prints both shapes so the mismatched column can
        // be found.
        if (!_infoCart.equals(_existingCart)) {
          throw new IllegalStateException("Migration didn't properly handle cart(com.meldalor.coupon.domain.db.CouponItemEntity).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
      }
    }, "15421afd81c01ec78f5a6a9ad5413270", "0a145bce7daf74fd1336f1444b93a6ef");
    // The helper configuration carries the context, the file name from the Room configuration and
    // the callback built above, which is how the delegate steps get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration decides the concrete SQLite helper; this class only
    // supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps are empty and notifications come only from
    // `cart` itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart");
  }

  // Deletes every cart row; the table and its schema stay in place.
  @Override
  public void clearAllTables() {
    // Runs on a worker thread only, since the delete, checkpoint and VACUUM all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction so that observers are notified once, when it
      // ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cart`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, even when the delete throws, so the transaction never stays
      // open.
      super.endTransaction();
      // A full WAL checkpoint writes pending log pages back into the main file before compacting;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if this call was nested in an outer
      // transaction the compaction is skipped and only the rows are deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CouponDao getCouponDao() {
    // Fast path with no locking once the DAO exists.
    if (_couponDao != null) {
      return _couponDao;
    } else {
      // Locking on the database object and checking again means two threads racing on the first
      // call still end up sharing one DAO instance.
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new CouponDao_Impl(this);
        }
        return _couponDao;
      }
    }
  }
}
