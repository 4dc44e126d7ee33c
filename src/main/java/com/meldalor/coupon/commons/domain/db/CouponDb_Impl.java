/*
 * Builds and manages the SQLite database behind CouponDb through Room, holding one `cart` table.
 * RoomOpenHelper drives opening: on a fresh file it calls createAllTables and onCreate; on an
 * older version it runs migrations between onPreMigrate and onPostMigrate, or drops and rebuilds
 * through dropAllTables; it checks the table with onValidateSchema; and it ends with onOpen, which
 * stores the connection in mDatabase and starts invalidation tracking. clearAllTables empties
 * `cart` inside a transaction and then compacts the file. A single CouponDao_Impl bound to this
 * database is created lazily under this object's lock and shared by all callers.
 */
package com.meldalor.coupon.commons.domain.db;

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CouponDb_Impl extends CouponDb {
  /**
   * Cached DAO. It is volatile so the unlocked null check in getCouponDao sees a fully built
   * instance published by another thread.
   */
  private volatile CouponDao _couponDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate's argument 10 is the schema version, which RoomOpenHelper compares with the
    // version stored in the file to choose between creating tables, migrating, or neither. The two
    // strings after the delegate are identity hashes checked against room_master_table on open, so
    // the first must equal the one inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each row holds three parallel groups of the same 29 columns, prefixed userAcc_, lastAcc_
        // and actual_, plus two timestamps, for 89 columns in all. Only the userAcc_ group
        // supplies the composite primary key (rootEventID, eventID, quoteID), so a second row with
        // the same three userAcc_ values conflicts whatever its lastAcc_ and actual_ values are.
        // Any change here must be matched in onValidateSchema, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`createdTimestamp` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `userAcc_lineType` INTEGER NOT NULL, `userAcc_disciplineID` INTEGER NOT NULL, `userAcc_rootEventID` INTEGER NOT NULL, `userAcc_eventID` INTEGER NOT NULL, `userAcc_eventKindID` TEXT, `userAcc_eventName` TEXT, `userAcc_score` TEXT NOT NULL, `userAcc_specialScore` TEXT, `userAcc_isScoreHiddenFromUser` INTEGER NOT NULL, `userAcc_startTimeMillis` INTEGER, `userAcc_liveTimer` BLOB, `userAcc_quoteID` INTEGER NOT NULL, `userAcc_quoteName` TEXT, `userAcc_quoteValue` REAL NOT NULL, `userAcc_paramValue` INTEGER, `userAcc_lowParamValue` INTEGER, `userAcc_highParamValue` INTEGER, `userAcc_paramString` TEXT, `userAcc_hasFlexParam` INTEGER, `userAcc_isEventBlocked` INTEGER NOT NULL, `userAcc_isEventFinished` INTEGER NOT NULL, `userAcc_isQuoteBlocked` INTEGER NOT NULL, `userAcc_isQuoteRemoved` INTEGER NOT NULL, `userAcc_isIncompatible` INTEGER, `userAcc_isCombo` INTEGER NOT NULL, `userAcc_analyticsInfo` BLOB, `userAcc_lastUpdateError` BLOB, `userAcc_comboVariants` TEXT, `userAcc_comboParts` TEXT, `lastAcc_lineType` INTEGER NOT NULL, `lastAcc_disciplineID` INTEGER NOT NULL, `lastAcc_rootEventID` INTEGER NOT NULL, `lastAcc_eventID` INTEGER NOT NULL, `lastAcc_eventKindID` TEXT, `lastAcc_eventName` TEXT, `lastAcc_score` TEXT NOT NULL, `lastAcc_specialScore` TEXT, `lastAcc_isScoreHiddenFromUser` INTEGER NOT NULL, `lastAcc_startTimeMillis` INTEGER, `lastAcc_liveTimer` BLOB, `lastAcc_quoteID` INTEGER NOT NULL, `lastAcc_quoteName` TEXT, `lastAcc_quoteValue` REAL NOT NULL, `lastAcc_paramValue` INTEGER, `lastAcc_lowParamValue` INTEGER, `lastAcc_highParamValue` INTEGER, `lastAcc_paramString` TEXT, `lastAcc_hasFlexParam` INTEGER, `lastAcc_isEventBlocked` INTEGER NOT NULL, `lastAcc_isEventFinished` INTEGER NOT NULL, `lastAcc_isQuoteBlocked` INTEGER NOT NULL, `lastAcc_isQuoteRemoved` INTEGER NOT NULL, `lastAcc_isIncompatible` INTEGER, `lastAcc_isCombo` INTEGER NOT NULL, `lastAcc_analyticsInfo` BLOB, `lastAcc_lastUpdateError` BLOB, `lastAcc_comboVariants` TEXT, `lastAcc_comboParts` TEXT, `actual_lineType` INTEGER NOT NULL, `actual_disciplineID` INTEGER NOT NULL, `actual_rootEventID` INTEGER NOT NULL, `actual_eventID` INTEGER NOT NULL, `actual_eventKindID` TEXT, `actual_eventName` TEXT, `actual_score` TEXT NOT NULL, `actual_specialScore` TEXT, `actual_isScoreHiddenFromUser` INTEGER NOT NULL, `actual_startTimeMillis` INTEGER, `actual_liveTimer` BLOB, `actual_quoteID` INTEGER NOT NULL, `actual_quoteName` TEXT, `actual_quoteValue` REAL NOT NULL, `actual_paramValue` INTEGER, `actual_lowParamValue` INTEGER, `actual_highParamValue` INTEGER, `actual_paramString` TEXT, `actual_hasFlexParam` INTEGER, `actual_isEventBlocked` INTEGER NOT NULL, `actual_isEventFinished` INTEGER NOT NULL, `actual_isQuoteBlocked` INTEGER NOT NULL, `actual_isQuoteRemoved` INTEGER NOT NULL, `actual_isIncompatible` INTEGER, `actual_isCombo` INTEGER NOT NULL, `actual_analyticsInfo` BLOB, `actual_lastUpdateError` BLOB, `actual_comboVariants` TEXT, `actual_comboParts` TEXT, PRIMARY KEY(`userAcc_rootEventID`, `userAcc_eventID`, `userAcc_quoteID`))");
        // room_master_table keeps a single row with id 42 holding the identity hash; INSERT OR
        // REPLACE leaves it a single row if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec1aff378a3b50dc64806c2a5dc1f76b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs for a destructive migration, when no migration path to version 10 exists; after the
        // table is dropped, each registered callback is told, and RoomOpenHelper then recreates
        // the tables.
        db.execSQL("DROP TABLE IF EXISTS `cart`");
        // The callback list can be null, so each callback loop here is guarded; callbacks run in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is first created, after createAllTables, so callbacks see the
        // new, empty `cart` table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored before tracker setup and callbacks, so RoomDatabase methods
        // that go through mDatabase already work for both.
        mDatabase = db;
        // Tracker setup precedes the user callbacks, so writes made in an onOpen callback are
        // already seen by invalidation tracking.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS synchronization triggers before any migration runs, so migrations change
        // tables without those triggers attached.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected layout of `cart`, sized 89 to match its column count. Each Column takes the
        // name, type affinity, not-null flag, position in the primary key (0 means not in the
        // key), default value (none here) and origin.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(89);
        _columnsCart.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastModifiedTimestamp", new TableInfo.Column("lastModifiedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_lineType", new TableInfo.Column("userAcc_lineType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_disciplineID", new TableInfo.Column("userAcc_disciplineID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 1, 2 and 3 on userAcc_rootEventID, userAcc_eventID and userAcc_quoteID
        // follow the PRIMARY KEY order in createAllTables; the lastAcc_ and actual_ copies of
        // these columns carry 0.
        _columnsCart.put("userAcc_rootEventID", new TableInfo.Column("userAcc_rootEventID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_eventID", new TableInfo.Column("userAcc_eventID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns without NOT NULL in createAllTables, such as eventKindID, startTimeMillis and
        // liveTimer, pass false for not-null; a mismatch in this flag alone fails validation.
        _columnsCart.put("userAcc_eventKindID", new TableInfo.Column("userAcc_eventKindID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_eventName", new TableInfo.Column("userAcc_eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_score", new TableInfo.Column("userAcc_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_specialScore", new TableInfo.Column("userAcc_specialScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_isScoreHiddenFromUser", new TableInfo.Column("userAcc_isScoreHiddenFromUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_startTimeMillis", new TableInfo.Column("userAcc_startTimeMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_liveTimer", new TableInfo.Column("userAcc_liveTimer", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_quoteID", new TableInfo.Column("userAcc_quoteID", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_quoteName", new TableInfo.Column("userAcc_quoteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // quoteValue is the only REAL column in each group and is NOT NULL.
        _columnsCart.put("userAcc_quoteValue", new TableInfo.Column("userAcc_quoteValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_paramValue", new TableInfo.Column("userAcc_paramValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_lowParamValue", new TableInfo.Column("userAcc_lowParamValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_highParamValue", new TableInfo.Column("userAcc_highParamValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_paramString", new TableInfo.Column("userAcc_paramString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_hasFlexParam", new TableInfo.Column("userAcc_hasFlexParam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_isEventBlocked", new TableInfo.Column("userAcc_isEventBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_isEventFinished", new TableInfo.Column("userAcc_isEventFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_isQuoteBlocked", new TableInfo.Column("userAcc_isQuoteBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_isQuoteRemoved", new TableInfo.Column("userAcc_isQuoteRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_isIncompatible", new TableInfo.Column("userAcc_isIncompatible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_isCombo", new TableInfo.Column("userAcc_isCombo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_analyticsInfo", new TableInfo.Column("userAcc_analyticsInfo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_lastUpdateError", new TableInfo.Column("userAcc_lastUpdateError", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_comboVariants", new TableInfo.Column("userAcc_comboVariants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("userAcc_comboParts", new TableInfo.Column("userAcc_comboParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The lastAcc_ columns repeat the userAcc_ set with the same types and nullability, but
        // none of them is in the key.
        _columnsCart.put("lastAcc_lineType", new TableInfo.Column("lastAcc_lineType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_disciplineID", new TableInfo.Column("lastAcc_disciplineID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_rootEventID", new TableInfo.Column("lastAcc_rootEventID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_eventID", new TableInfo.Column("lastAcc_eventID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_eventKindID", new TableInfo.Column("lastAcc_eventKindID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_eventName", new TableInfo.Column("lastAcc_eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_score", new TableInfo.Column("lastAcc_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_specialScore", new TableInfo.Column("lastAcc_specialScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_isScoreHiddenFromUser", new TableInfo.Column("lastAcc_isScoreHiddenFromUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_startTimeMillis", new TableInfo.Column("lastAcc_startTimeMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_liveTimer", new TableInfo.Column("lastAcc_liveTimer", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_quoteID", new TableInfo.Column("lastAcc_quoteID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_quoteName", new TableInfo.Column("lastAcc_quoteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_quoteValue", new TableInfo.Column("lastAcc_quoteValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_paramValue", new TableInfo.Column("lastAcc_paramValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_lowParamValue", new TableInfo.Column("lastAcc_lowParamValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_highParamValue", new TableInfo.Column("lastAcc_highParamValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_paramString", new TableInfo.Column("lastAcc_paramString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_hasFlexParam", new TableInfo.Column("lastAcc_hasFlexParam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_isEventBlocked", new TableInfo.Column("lastAcc_isEventBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_isEventFinished", new TableInfo.Column("lastAcc_isEventFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_isQuoteBlocked", new TableInfo.Column("lastAcc_isQuoteBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_isQuoteRemoved", new TableInfo.Column("lastAcc_isQuoteRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_isIncompatible", new TableInfo.Column("lastAcc_isIncompatible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_isCombo", new TableInfo.Column("lastAcc_isCombo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_analyticsInfo", new TableInfo.Column("lastAcc_analyticsInfo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_lastUpdateError", new TableInfo.Column("lastAcc_lastUpdateError", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_comboVariants", new TableInfo.Column("lastAcc_comboVariants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("lastAcc_comboParts", new TableInfo.Column("lastAcc_comboParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The actual_ columns are a third copy of the same set, also outside the key.
        _columnsCart.put("actual_lineType", new TableInfo.Column("actual_lineType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_disciplineID", new TableInfo.Column("actual_disciplineID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_rootEventID", new TableInfo.Column("actual_rootEventID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_eventID", new TableInfo.Column("actual_eventID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_eventKindID", new TableInfo.Column("actual_eventKindID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_eventName", new TableInfo.Column("actual_eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_score", new TableInfo.Column("actual_score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_specialScore", new TableInfo.Column("actual_specialScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_isScoreHiddenFromUser", new TableInfo.Column("actual_isScoreHiddenFromUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_startTimeMillis", new TableInfo.Column("actual_startTimeMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_liveTimer", new TableInfo.Column("actual_liveTimer", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_quoteID", new TableInfo.Column("actual_quoteID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_quoteName", new TableInfo.Column("actual_quoteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_quoteValue", new TableInfo.Column("actual_quoteValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_paramValue", new TableInfo.Column("actual_paramValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_lowParamValue", new TableInfo.Column("actual_lowParamValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_highParamValue", new TableInfo.Column("actual_highParamValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_paramString", new TableInfo.Column("actual_paramString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_hasFlexParam", new TableInfo.Column("actual_hasFlexParam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_isEventBlocked", new TableInfo.Column("actual_isEventBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_isEventFinished", new TableInfo.Column("actual_isEventFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_isQuoteBlocked", new TableInfo.Column("actual_isQuoteBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_isQuoteRemoved", new TableInfo.Column("actual_isQuoteRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_isIncompatible", new TableInfo.Column("actual_isIncompatible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_isCombo", new TableInfo.Column("actual_isCombo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_analyticsInfo", new TableInfo.Column("actual_analyticsInfo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_lastUpdateError", new TableInfo.Column("actual_lastUpdateError", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_comboVariants", new TableInfo.Column("actual_comboVariants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("actual_comboParts", new TableInfo.Column("actual_comboParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the table on disk must have none either for
        // the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        // Reads the live table's columns, keys and indices from the open file.
        final TableInfo _existingCart = TableInfo.read(db, "cart");
        // Any difference in a column's name, type, nullability or key position fails the open; the
        // message prints both descriptions so the mismatched column can be found.
        if (!_infoCart.equals(_existingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "cart(com.meldalor.coupon.commons.domain.db.CouponItemEntity).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // The one table matched, so the open goes on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec1aff378a3b50dc64806c2a5dc1f76b", "48cdfd3a307f94af197a957dc94978b2");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper; no connection is opened here,
    // it opens on first access to a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and `cart` is the only
    // watched table; observers of `cart` are notified after writes to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cart");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block on
    // disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.beginTransaction joins any transaction the caller already holds, so the delete
      // commits only together with that outer one.
      super.beginTransaction();
      // Deletes every row but keeps the table, so the validated layout is unchanged.
      _db.execSQL("DELETE FROM `cart`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if the delete throws, ending the transaction before any
      // cleanup.
      super.endTransaction();
      // A FULL checkpoint writes logged pages back into the main file before VACUUM rebuilds it;
      // the cursor is closed at once since no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller held an outer transaction, the
      // database is still in one after endTransaction and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes it needs, so RoomDatabase can check on
    // initialization that each was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list comes from the DAO implementation itself, so converters it adds need no change
    // here.
    _typeConvertersMap.put(CouponDao.class, CouponDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the returned set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared; moving between schema versions relies on migrations given
    // to the builder or on the destructive path in dropAllTables.
    return Arrays.asList();
  }

  @Override
  public CouponDao getCouponDao() {
    // Fast path with no locking once the DAO exists.
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null still create only one
        // CouponDao_Impl.
        if(_couponDao == null) {
          _couponDao = new CouponDao_Impl(this);
        }
        return _couponDao;
      }
    }
  }
}
