/*
 * Stores coupon cart rows in the SQLite table cart through Room and reads them back as
 * CouponItemEntity objects. Each row holds two timestamps plus three CouponItem snapshots
 * (user-accepted, last-accepted and actual), flattened into three runs of 20 prefixed columns that
 * share one field order. The insertion adapter binds an entity to 62 positional parameters, and
 * every read path rebuilds the snapshots with the same column mapping and the same
 * CouponDbConverters instance, so the write side and the read side must change together. Each
 * write method wraps its work in one database transaction. Blocking reads run once on the calling
 * thread; the two Observables re-run whenever the cart table changes, while the Maybe runs once
 * per subscription.
 */
package com.meldalor.coupon.domain.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldalor.betting2.domain.data.BetAnalyticsInfo;
import com.meldalor.coupon.domain.data.CouponItem;
import com.meldalor.coupon.domain.data.CouponItemState;
import com.meldalor.coupon.ui.vo.LiveTimer;
import com.meldalor.sdk.line.model.LineType;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

/**
 * Implements the abstract CouponDao. The three overrides that call super only add a transaction
 * around the inherited logic; each other method issues its own SQL through an adapter, a shared
 * statement or a pooled RoomSQLiteQuery.
 */
public final class CouponDao_Impl extends CouponDao {
  /**
   * Database handle shared by every adapter, statement and query here; each transaction begins and
   * ends on this object.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; it is created once in the constructor
   * and reused by each addOrUpdateCouponItem call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCouponItemEntity;

  /**
   * Deletes rows keyed on userAcc_rootEventID; only removeCouponItem uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCouponItemEntity;

  /**
   * Reusable DELETE keyed on lastAcc_eventID; acquire hands out the compiled statement and release
   * must follow, which removeByEventId does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveByEventId;

  /**
   * Reusable DELETE without a WHERE clause, so executing it empties the whole cart table.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * One converter instance serves both directions: fromLineType, fromScore, fromLiveTimer and
   * fromBetSource write the values that intToLineType, stringToScore, byteArrayToLiveTimer and
   * byteArrayToBetSource read back. Changing one half of a pair without the other stops rows
   * already on disk from round-tripping.
   */
  private final CouponDbConverters __couponDbConverters = new CouponDbConverters();

  /**
   * Wires every adapter and shared statement to the given database. Their SQL text comes from the
   * createQuery overrides below and is only compiled when a DAO method acquires the statement.
   */
  public CouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCouponItemEntity = new EntityInsertionAdapter<CouponItemEntity>(__db) {
      // The column list names 62 columns: the two row timestamps, then three runs of 20 columns
      // for the userAcc_, lastAcc_ and actual_ snapshots in identical field order. OR REPLACE
      // makes SQLite delete any existing row that clashes on a primary key or unique constraint
      // and then insert this one, so the same call both adds and updates. Adding a CouponItem
      // field means adding a column to each run and shifting every later parameter index.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cart`(`createdTimestamp`,`lastModifiedTimestamp`,`userAcc_lineType`,`userAcc_disciplineID`,`userAcc_rootEventID`,`userAcc_eventID`,`userAcc_eventName`,`userAcc_score`,`userAcc_isScoreHiddenFromUser`,`userAcc_startTimeMillis`,`userAcc_liveTimer`,`userAcc_quoteID`,`userAcc_quoteName`,`userAcc_quoteValue`,`userAcc_paramValue`,`userAcc_paramString`,`userAcc_hasFlexParam`,`userAcc_isEventBlocked`,`userAcc_isEventFinished`,`userAcc_isQuoteBlocked`,`userAcc_isQuoteRemoved`,`userAcc_analyticsInfo`,`lastAcc_lineType`,`lastAcc_disciplineID`,`lastAcc_rootEventID`,`lastAcc_eventID`,`lastAcc_eventName`,`lastAcc_score`,`lastAcc_isScoreHiddenFromUser`,`lastAcc_startTimeMillis`,`lastAcc_liveTimer`,`lastAcc_quoteID`,`lastAcc_quoteName`,`lastAcc_quoteValue`,`lastAcc_paramValue`,`lastAcc_paramString`,`lastAcc_hasFlexParam`,`lastAcc_isEventBlocked`,`lastAcc_isEventFinished`,`lastAcc_isQuoteBlocked`,`lastAcc_isQuoteRemoved`,`lastAcc_analyticsInfo`,`actual_lineType`,`actual_disciplineID`,`actual_rootEventID`,`actual_eventID`,`actual_eventName`,`actual_score`,`actual_isScoreHiddenFromUser`,`actual_startTimeMillis`,`actual_liveTimer`,`actual_quoteID`,`actual_quoteName`,`actual_quoteValue`,`actual_paramValue`,`actual_paramString`,`actual_hasFlexParam`,`actual_isEventBlocked`,`actual_isEventFinished`,`actual_isQuoteBlocked`,`actual_isQuoteRemoved`,`actual_analyticsInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 62 parameters in column order. A field at offset k (0 to 19) inside a snapshot
      // lands at position 3 + k for userAcc_, 23 + k for lastAcc_ and 43 + k for actual_. For
      // example quoteID has k = 9, giving positions 12, 32 and 52; analyticsInfo has k = 19,
      // giving 22, 42 and 62.
      @Override
      public void bind(SupportSQLiteStatement stmt, CouponItemEntity value) {
        // Positions 1 and 2 are the row's own timestamps and are bound for each entity, whatever
        // its snapshots hold.
        stmt.bindLong(1, value.getCreatedTimestamp());
        stmt.bindLong(2, value.getLastModifiedTimestamp());
        // A null snapshot is accepted; the else branch then writes NULL into all 20 of its
        // columns, which is exactly the pattern the readers test for when they restore a null
        // snapshot.
        final CouponItem _tmpUserAcceptedCouponItem = value.getUserAcceptedCouponItem();
        if (_tmpUserAcceptedCouponItem != null) {
          // The line type is stored as the number fromLineType returns, and the readers depend on
          // intToLineType to turn that number back into the same LineType.
          stmt.bindLong(3, __couponDbConverters.fromLineType(_tmpUserAcceptedCouponItem.getLineType()));
          // Discipline, root event and event IDs are primitives and are written for every present
          // snapshot. Together with the line type they guarantee that a present snapshot never
          // leaves all 20 of its columns NULL, so a reader cannot mistake it for a missing one.
          stmt.bindLong(4, _tmpUserAcceptedCouponItem.getDisciplineID());
          stmt.bindLong(5, _tmpUserAcceptedCouponItem.getRootEventID());
          stmt.bindLong(6, _tmpUserAcceptedCouponItem.getEventID());
          // Nullable strings are bound as SQL NULL rather than as empty text, so getString hands
          // the reader null again.
          if (_tmpUserAcceptedCouponItem.getEventName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUserAcceptedCouponItem.getEventName());
          }
          // The score pair is flattened by the converter into a single text value; when the
          // converter returns null the column gets NULL.
          final String _tmp = __couponDbConverters.fromScore(_tmpUserAcceptedCouponItem.getScore());
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp);
          }
          // Booleans are stored as 1 for true and 0 for false; the readers treat any nonzero value
          // as true.
          final int _tmp_1 = _tmpUserAcceptedCouponItem.isScoreHiddenFromUser() ? 1 : 0;
          stmt.bindLong(9, _tmp_1);
          // The start time is a boxed Long, so a missing value is kept as NULL instead of being
          // collapsed to a number.
          if (_tmpUserAcceptedCouponItem.getStartTimeMillis() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpUserAcceptedCouponItem.getStartTimeMillis());
          }
          // The live timer is serialized to a byte array and stored as a BLOB; a null array
          // becomes NULL.
          final byte[] _tmp_2 = __couponDbConverters.fromLiveTimer(_tmpUserAcceptedCouponItem.getLiveTimer());
          if (_tmp_2 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindBlob(11, _tmp_2);
          }
          // Quote ID is a primitive int and is written for every present snapshot, widened to long
          // by bindLong.
          stmt.bindLong(12, _tmpUserAcceptedCouponItem.getQuoteID());
          if (_tmpUserAcceptedCouponItem.getQuoteName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUserAcceptedCouponItem.getQuoteName());
          }
          // Quote value is a double bound with bindDouble, so readers get it back through
          // getDouble with its fractional part intact.
          stmt.bindDouble(14, _tmpUserAcceptedCouponItem.getQuoteValue());
          // Param value is a boxed Integer; NULL in the column records that it was absent.
          if (_tmpUserAcceptedCouponItem.getParamValue() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpUserAcceptedCouponItem.getParamValue());
          }
          if (_tmpUserAcceptedCouponItem.getParamString() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpUserAcceptedCouponItem.getParamString());
          }
          // hasFlexParam is a nullable Boolean with three states: null is stored as NULL, true as
          // 1 and false as 0. The boxed Integer temporary keeps null apart from false, which a
          // primitive int could not do.
          final Integer _tmp_3;
          if (_tmpUserAcceptedCouponItem.getHasFlexParam() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpUserAcceptedCouponItem.getHasFlexParam() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmp_3);
          }
          // The four status flags (event blocked, event finished, quote blocked, quote removed)
          // are primitives and are written as 0 or 1 for every present snapshot.
          final int _tmp_4 = _tmpUserAcceptedCouponItem.isEventBlocked() ? 1 : 0;
          stmt.bindLong(18, _tmp_4);
          final int _tmp_5 = _tmpUserAcceptedCouponItem.isEventFinished() ? 1 : 0;
          stmt.bindLong(19, _tmp_5);
          final int _tmp_6 = _tmpUserAcceptedCouponItem.isQuoteBlocked() ? 1 : 0;
          stmt.bindLong(20, _tmp_6);
          final int _tmp_7 = _tmpUserAcceptedCouponItem.isQuoteRemoved() ? 1 : 0;
          stmt.bindLong(21, _tmp_7);
          // Analytics info is serialized by fromBetSource into position 22, the last column of the
          // user-accepted run.
          final byte[] _tmp_8 = __couponDbConverters.fromBetSource(_tmpUserAcceptedCouponItem.getAnalyticsInfo());
          if (_tmp_8 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindBlob(22, _tmp_8);
          }
        } else {
          // No user-accepted snapshot: positions 3 to 22 all receive NULL. Binding each of the 20
          // explicitly matters because this statement object is reused across inserts, and SQLite
          // keeps a parameter's previous binding until it is rebound or cleared, so a skipped
          // position could carry over the value bound for an earlier entity.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The last-accepted snapshot repeats the same 20-field layout shifted by 20, occupying
        // positions 23 to 42.
        final CouponItem _tmpLastAcceptedCouponItem = value.getLastAcceptedCouponItem();
        if (_tmpLastAcceptedCouponItem != null) {
          // Position 23 holds this run's line type, the first of its 20 columns, converted with
          // the same fromLineType call as the first run.
          stmt.bindLong(23, __couponDbConverters.fromLineType(_tmpLastAcceptedCouponItem.getLineType()));
          stmt.bindLong(24, _tmpLastAcceptedCouponItem.getDisciplineID());
          stmt.bindLong(25, _tmpLastAcceptedCouponItem.getRootEventID());
          stmt.bindLong(26, _tmpLastAcceptedCouponItem.getEventID());
          if (_tmpLastAcceptedCouponItem.getEventName() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpLastAcceptedCouponItem.getEventName());
          }
          // The last-accepted score lands at 28, that is 23 + 5, matching lastAcc_score in the
          // column list.
          final String _tmp_9 = __couponDbConverters.fromScore(_tmpLastAcceptedCouponItem.getScore());
          if (_tmp_9 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmp_9);
          }
          final int _tmp_10 = _tmpLastAcceptedCouponItem.isScoreHiddenFromUser() ? 1 : 0;
          stmt.bindLong(29, _tmp_10);
          if (_tmpLastAcceptedCouponItem.getStartTimeMillis() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpLastAcceptedCouponItem.getStartTimeMillis());
          }
          // The last-accepted live timer blob goes to 31, that is 23 + 8.
          final byte[] _tmp_11 = __couponDbConverters.fromLiveTimer(_tmpLastAcceptedCouponItem.getLiveTimer());
          if (_tmp_11 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindBlob(31, _tmp_11);
          }
          stmt.bindLong(32, _tmpLastAcceptedCouponItem.getQuoteID());
          if (_tmpLastAcceptedCouponItem.getQuoteName() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpLastAcceptedCouponItem.getQuoteName());
          }
          // Quote value at 34 (23 + 11) is bound as a double, exactly as at position 14 in the
          // first run.
          stmt.bindDouble(34, _tmpLastAcceptedCouponItem.getQuoteValue());
          if (_tmpLastAcceptedCouponItem.getParamValue() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpLastAcceptedCouponItem.getParamValue());
          }
          if (_tmpLastAcceptedCouponItem.getParamString() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpLastAcceptedCouponItem.getParamString());
          }
          // The three-state hasFlexParam of this run goes to 37 (23 + 14), with null, true and
          // false stored as NULL, 1 and 0.
          final Integer _tmp_12;
          if (_tmpLastAcceptedCouponItem.getHasFlexParam() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpLastAcceptedCouponItem.getHasFlexParam() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_12);
          }
          final int _tmp_13 = _tmpLastAcceptedCouponItem.isEventBlocked() ? 1 : 0;
          stmt.bindLong(38, _tmp_13);
          final int _tmp_14 = _tmpLastAcceptedCouponItem.isEventFinished() ? 1 : 0;
          stmt.bindLong(39, _tmp_14);
          final int _tmp_15 = _tmpLastAcceptedCouponItem.isQuoteBlocked() ? 1 : 0;
          stmt.bindLong(40, _tmp_15);
          final int _tmp_16 = _tmpLastAcceptedCouponItem.isQuoteRemoved() ? 1 : 0;
          stmt.bindLong(41, _tmp_16);
          // Analytics info closes the run at position 42 (23 + 19).
          final byte[] _tmp_17 = __couponDbConverters.fromBetSource(_tmpLastAcceptedCouponItem.getAnalyticsInfo());
          if (_tmp_17 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindBlob(42, _tmp_17);
          }
        } else {
          // Null last-accepted snapshot: positions 23 to 42 become NULL, so readers rebuild it as
          // null. Such a row can never match findByEventId, findByRootEventId, rxFindByRootEventId
          // or removeByEventId, because those compare lastAcc_ columns and a NULL column never
          // equals a bound number.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        // The actual snapshot occupies the final run, positions 43 to 62, ending with the 62nd
        // placeholder of the VALUES list.
        final CouponItem _tmpActualCouponItem = value.getActualCouponItem();
        if (_tmpActualCouponItem != null) {
          // Position 43 equals 3 + 2 × 20, the start of the third run.
          stmt.bindLong(43, __couponDbConverters.fromLineType(_tmpActualCouponItem.getLineType()));
          stmt.bindLong(44, _tmpActualCouponItem.getDisciplineID());
          stmt.bindLong(45, _tmpActualCouponItem.getRootEventID());
          stmt.bindLong(46, _tmpActualCouponItem.getEventID());
          if (_tmpActualCouponItem.getEventName() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpActualCouponItem.getEventName());
          }
          // The actual score lands at 48 (43 + 5).
          final String _tmp_18 = __couponDbConverters.fromScore(_tmpActualCouponItem.getScore());
          if (_tmp_18 == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmp_18);
          }
          final int _tmp_19 = _tmpActualCouponItem.isScoreHiddenFromUser() ? 1 : 0;
          stmt.bindLong(49, _tmp_19);
          if (_tmpActualCouponItem.getStartTimeMillis() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _tmpActualCouponItem.getStartTimeMillis());
          }
          // The actual live timer blob goes to 51 (43 + 8).
          final byte[] _tmp_20 = __couponDbConverters.fromLiveTimer(_tmpActualCouponItem.getLiveTimer());
          if (_tmp_20 == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindBlob(51, _tmp_20);
          }
          stmt.bindLong(52, _tmpActualCouponItem.getQuoteID());
          if (_tmpActualCouponItem.getQuoteName() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpActualCouponItem.getQuoteName());
          }
          // The actual quote value goes to 54 (43 + 11) as a double.
          stmt.bindDouble(54, _tmpActualCouponItem.getQuoteValue());
          if (_tmpActualCouponItem.getParamValue() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _tmpActualCouponItem.getParamValue());
          }
          if (_tmpActualCouponItem.getParamString() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _tmpActualCouponItem.getParamString());
          }
          // The three-state hasFlexParam of the actual snapshot goes to 57 (43 + 14).
          final Integer _tmp_21;
          if (_tmpActualCouponItem.getHasFlexParam() == null) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _tmpActualCouponItem.getHasFlexParam() ? 1 : 0;
          }
          if (_tmp_21 == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmp_21);
          }
          // The four flags of the actual snapshot fill 58 to 61 with 0 or 1.
          final int _tmp_22 = _tmpActualCouponItem.isEventBlocked() ? 1 : 0;
          stmt.bindLong(58, _tmp_22);
          final int _tmp_23 = _tmpActualCouponItem.isEventFinished() ? 1 : 0;
          stmt.bindLong(59, _tmp_23);
          final int _tmp_24 = _tmpActualCouponItem.isQuoteBlocked() ? 1 : 0;
          stmt.bindLong(60, _tmp_24);
          final int _tmp_25 = _tmpActualCouponItem.isQuoteRemoved() ? 1 : 0;
          stmt.bindLong(61, _tmp_25);
          // Analytics info at 62 is the last placeholder, so the highest index bound anywhere in
          // this method is 62, matching the 62 question marks in the INSERT.
          final byte[] _tmp_26 = __couponDbConverters.fromBetSource(_tmpActualCouponItem.getAnalyticsInfo());
          if (_tmp_26 == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindBlob(62, _tmp_26);
          }
        } else {
          // Null actual snapshot: positions 43 to 62 become NULL, and readers rebuild the actual
          // snapshot as null.
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
        }
      }
    };
    // Despite its name, this adapter deletes by the user-accepted snapshot's root event ID, not by
    // a primary key, so every row sharing that value is removed, not only the row the entity was
    // read from.
    this.__deletionAdapterOfCouponItemEntity = new EntityDeletionOrUpdateAdapter<CouponItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cart` WHERE `userAcc_rootEventID` = ?";
      }

      // Binds the single placeholder from the entity's user-accepted snapshot; the other snapshots
      // and the timestamps are not consulted.
      @Override
      public void bind(SupportSQLiteStatement stmt, CouponItemEntity value) {
        final CouponItem _tmpUserAcceptedCouponItem = value.getUserAcceptedCouponItem();
        if (_tmpUserAcceptedCouponItem != null) {
          stmt.bindLong(1, _tmpUserAcceptedCouponItem.getRootEventID());
        } else {
          // With no user-accepted snapshot the parameter is NULL, and since a comparison with NULL
          // is never true in SQL, such a call deletes no rows.
          stmt.bindNull(1);
        }
      }
    };
    // Matches on lastAcc_eventID, while removeCouponItem matches on userAcc_rootEventID, so the
    // two delete methods select rows through different snapshots and different ID kinds.
    this.__preparedStmtOfRemoveByEventId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart WHERE lastAcc_eventID = ?";
        return _query;
      }
    };
    // Deletes every row of cart; it carries no parameters, so nothing is bound before executing
    // it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside its own transaction. If insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back, leaving the table
   * as it was; the exception then reaches the caller.
   */
  @Override
  public void addOrUpdateCouponItem(final CouponItemEntity item) {
    __db.beginTransaction();
    try {
      // insert acquires the shared statement, runs bind with this item, executes it and releases
      // the statement before returning.
      __insertionAdapterOfCouponItemEntity.insert(item);
      // Marking success must come after the write and before endTransaction; only then does
      // endTransaction commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on every path, including when
      // insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Deletes through the deletion adapter inside a transaction. The row count handle returns is
   * discarded, so the caller cannot tell whether any row matched.
   */
  @Override
  public void removeCouponItem(final CouponItemEntity item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCouponItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited CouponDao logic inside one transaction, so its writes commit together or,
   * if it throws, are rolled back together. If the inherited code calls other methods of this
   * class, their own begin and end calls nest inside this transaction.
   */
  @Override
  public void removeByEventIds(final List<Integer> eventIds) {
    __db.beginTransaction();
    try {
      // Delegates to the superclass; how the list of ids, including an empty one, is handled is
      // decided there.
      super.removeByEventIds(eventIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited update logic inside a transaction opened here regardless of the
   * inTransaction argument, which is passed through unchanged together with the state and
   * timestamp.
   */
  @Override
  public void updateCouponItems(final List<CouponItem> quotations, final CouponItemState markedAs,
      final boolean inTransaction, final long modifiedTimestamp) {
    __db.beginTransaction();
    try {
      // Only the successful return of the inherited call marks the transaction successful; any
      // exception from it rolls back every write it made.
      super.updateCouponItems(quotations, markedAs, inTransaction, modifiedTimestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited toggle logic in one transaction; the list, target state and timestamp are
   * handed through unchanged.
   */
  @Override
  public void toggleCouponItems(final List<CouponItem> quotations, final CouponItemState markedAs,
      final long modifiedTimestamp) {
    __db.beginTransaction();
    try {
      // A failure anywhere inside the inherited call skips setTransactionSuccessful, so none of
      // its writes reach the database.
      super.toggleCouponItems(quotations, markedAs, modifiedTimestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose lastAcc_eventID equals eventId, which can be none or several. The
   * shared statement is acquired before the transaction and released after endTransaction in the
   * same finally block, so it goes back even when executeUpdateDelete throws.
   */
  @Override
  public void removeByEventId(final int eventId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByEventId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 fills the only placeholder; the int eventId is widened to long.
      _stmt.bindLong(_argIndex, eventId);
      // The number of deleted rows returned here is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the compiled statement back for the next call;
      // skipping it would keep the shared statement marked as in use.
      __preparedStmtOfRemoveByEventId.release(_stmt);
    }
  }

  /**
   * Empties the cart table in one transaction, with the same acquire, execute and release order as
   * removeByEventId.
   */
  @Override
  public void clear() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // No parameters are bound because the DELETE has no WHERE clause; every row goes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Blocking row count of cart. COUNT(*) yields exactly one row even for an empty table, so
   * moveToFirst succeeds and an empty table gives 0 through getInt; the else branch returning 0 is
   * only a guard.
   */
  @Override
  public int allCouponItemsCount() {
    final String _sql = "SELECT COUNT(*) FROM cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the calling thread and the method blocks until the count is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable count that re-runs the query whenever Room reports a change to the cart table, each
   * run reusing the one query object acquired here.
   */
  @Override
  public Observable<Integer> rxAllCouponItemsCount() {
    final String _sql = "SELECT COUNT(*) FROM cart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells RxRoom which invalidations trigger a fresh call; writes to other
    // tables do not re-run the count.
    return RxRoom.createObservable(__db, new String[]{"cart"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Unlike allCouponItemsCount, this reads the count as a nullable Integer and yields null
          // when no row or a NULL value comes back, instead of 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must stay alive because the next
          // change to cart runs it again.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this Callable is garbage collected, since the
      // Observable may invoke call any number of times until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of all rows, oldest createdTimestamp first, re-queried on each change to cart.
   * Each emission is a new list built from a fresh cursor; an empty table yields an empty list.
   */
  @Override
  public Observable<List<CouponItemEntity>> rxAllCouponItems() {
    final String _sql = "SELECT * FROM cart ORDER BY createdTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, new String[]{"cart"}, new Callable<List<CouponItemEntity>>() {
      @Override
      public List<CouponItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run rather than assumed.
          // getColumnIndexOrThrow throws if any of the 62 expected columns is missing, so a
          // renamed column fails here instead of reading the wrong data.
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
          // Index variables without a suffix belong to the userAcc_ run; the suffix _1 marks
          // lastAcc_ and _2 marks actual_, and the per-field temporaries below such as
          // _tmpLineType follow the same suffixes.
          final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_lineType");
          final int _cursorIndexOfDisciplineID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_disciplineID");
          final int _cursorIndexOfRootEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_rootEventID");
          final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventID");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventName");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_score");
          final int _cursorIndexOfIsScoreHiddenFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isScoreHiddenFromUser");
          final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_startTimeMillis");
          final int _cursorIndexOfLiveTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_liveTimer");
          final int _cursorIndexOfQuoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteID");
          final int _cursorIndexOfQuoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteName");
          final int _cursorIndexOfQuoteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteValue");
          final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramValue");
          final int _cursorIndexOfParamString = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramString");
          final int _cursorIndexOfHasFlexParam = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_hasFlexParam");
          final int _cursorIndexOfIsEventBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventBlocked");
          final int _cursorIndexOfIsEventFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventFinished");
          final int _cursorIndexOfIsQuoteBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteBlocked");
          final int _cursorIndexOfIsQuoteRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteRemoved");
          final int _cursorIndexOfAnalyticsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_analyticsInfo");
          // The lastAcc_ run uses the same 20 names in the same order as the userAcc_ run, which
          // keeps the three mapping blocks below parallel.
          final int _cursorIndexOfLineType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_lineType");
          final int _cursorIndexOfDisciplineID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_disciplineID");
          final int _cursorIndexOfRootEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_rootEventID");
          final int _cursorIndexOfEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventID");
          final int _cursorIndexOfEventName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventName");
          final int _cursorIndexOfScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_score");
          final int _cursorIndexOfIsScoreHiddenFromUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isScoreHiddenFromUser");
          final int _cursorIndexOfStartTimeMillis_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_startTimeMillis");
          final int _cursorIndexOfLiveTimer_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_liveTimer");
          final int _cursorIndexOfQuoteID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteID");
          final int _cursorIndexOfQuoteName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteName");
          final int _cursorIndexOfQuoteValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteValue");
          final int _cursorIndexOfParamValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramValue");
          final int _cursorIndexOfParamString_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramString");
          final int _cursorIndexOfHasFlexParam_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_hasFlexParam");
          final int _cursorIndexOfIsEventBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventBlocked");
          final int _cursorIndexOfIsEventFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventFinished");
          final int _cursorIndexOfIsQuoteBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteBlocked");
          final int _cursorIndexOfIsQuoteRemoved_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteRemoved");
          final int _cursorIndexOfAnalyticsInfo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_analyticsInfo");
          // The actual_ run completes the 62 lookups: two timestamps plus 3 × 20 snapshot columns.
          final int _cursorIndexOfLineType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_lineType");
          final int _cursorIndexOfDisciplineID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_disciplineID");
          final int _cursorIndexOfRootEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_rootEventID");
          final int _cursorIndexOfEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventID");
          final int _cursorIndexOfEventName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventName");
          final int _cursorIndexOfScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_score");
          final int _cursorIndexOfIsScoreHiddenFromUser_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isScoreHiddenFromUser");
          final int _cursorIndexOfStartTimeMillis_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_startTimeMillis");
          final int _cursorIndexOfLiveTimer_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_liveTimer");
          final int _cursorIndexOfQuoteID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteID");
          final int _cursorIndexOfQuoteName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteName");
          final int _cursorIndexOfQuoteValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteValue");
          final int _cursorIndexOfParamValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramValue");
          final int _cursorIndexOfParamString_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramString");
          final int _cursorIndexOfHasFlexParam_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_hasFlexParam");
          final int _cursorIndexOfIsEventBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventBlocked");
          final int _cursorIndexOfIsEventFinished_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventFinished");
          final int _cursorIndexOfIsQuoteBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteBlocked");
          final int _cursorIndexOfIsQuoteRemoved_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteRemoved");
          final int _cursorIndexOfAnalyticsInfo_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_analyticsInfo");
          // The list capacity is set from the cursor's row count so it does not need to grow while
          // filling.
          final List<CouponItemEntity> _result = new ArrayList<CouponItemEntity>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row exactly once in the query's
          // createdTimestamp order.
          while(_cursor.moveToNext()) {
            final CouponItemEntity _item;
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            final long _tmpLastModifiedTimestamp;
            _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            final CouponItem _tmpUserAcceptedCouponItem;
            // The user-accepted snapshot counts as absent only when all 20 of its columns are
            // NULL. bind writes NULL to exactly those 20 for a null snapshot, and for a present
            // one it always writes the line type, the IDs and the four flags. Example: a present
            // item with null eventName, score and live timer still has userAcc_lineType set, fails
            // this test and is rebuilt with only those three fields null.
            if (((_cursor.isNull(_cursorIndexOfLineType) && _cursor.isNull(_cursorIndexOfDisciplineID)) && _cursor.isNull(_cursorIndexOfRootEventID)) && (_cursor.isNull(_cursorIndexOfEventID) && _cursor.isNull(_cursorIndexOfEventName)) && (_cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfLiveTimer)) && (_cursor.isNull(_cursorIndexOfQuoteID) && _cursor.isNull(_cursorIndexOfQuoteName)) && (_cursor.isNull(_cursorIndexOfQuoteValue) && _cursor.isNull(_cursorIndexOfParamValue)) && (_cursor.isNull(_cursorIndexOfParamString) && _cursor.isNull(_cursorIndexOfHasFlexParam)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked) && _cursor.isNull(_cursorIndexOfIsEventFinished)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo)) {
              _tmpUserAcceptedCouponItem = null;
            } else {
              final LineType _tmpLineType;
              final int _tmp;
              // getInt reads the stored converter number and intToLineType maps it back; whatever
              // that method does with an unexpected number applies here.
              _tmp = _cursor.getInt(_cursorIndexOfLineType);
              _tmpLineType = __couponDbConverters.intToLineType(_tmp);
              final int _tmpDisciplineID;
              _tmpDisciplineID = _cursor.getInt(_cursorIndexOfDisciplineID);
              final int _tmpRootEventID;
              _tmpRootEventID = _cursor.getInt(_cursorIndexOfRootEventID);
              final int _tmpEventID;
              _tmpEventID = _cursor.getInt(_cursorIndexOfEventID);
              final String _tmpEventName;
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
              final Pair<Integer, Integer> _tmpScore;
              final String _tmp_1;
              // The score text goes back through stringToScore into a Pair of two Integers; a NULL
              // column reaches the converter as null.
              _tmp_1 = _cursor.getString(_cursorIndexOfScore);
              _tmpScore = __couponDbConverters.stringToScore(_tmp_1);
              final boolean _tmpIsScoreHiddenFromUser;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser);
              // Any nonzero value means true, so the 1 and 0 written by bind read back as true and
              // false.
              _tmpIsScoreHiddenFromUser = _tmp_2 != 0;
              final Long _tmpStartTimeMillis;
              // getLong cannot express NULL, so without this check a missing start time could not
              // be told apart from a real value.
              if (_cursor.isNull(_cursorIndexOfStartTimeMillis)) {
                _tmpStartTimeMillis = null;
              } else {
                _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
              }
              final LiveTimer _tmpLiveTimer;
              final byte[] _tmp_3;
              // For a NULL column the blob arrives as null and is handed to byteArrayToLiveTimer
              // as it is.
              _tmp_3 = _cursor.getBlob(_cursorIndexOfLiveTimer);
              _tmpLiveTimer = __couponDbConverters.byteArrayToLiveTimer(_tmp_3);
              final int _tmpQuoteID;
              _tmpQuoteID = _cursor.getInt(_cursorIndexOfQuoteID);
              final String _tmpQuoteName;
              _tmpQuoteName = _cursor.getString(_cursorIndexOfQuoteName);
              final double _tmpQuoteValue;
              // Read as a double, the inverse of the bindDouble call on the write side.
              _tmpQuoteValue = _cursor.getDouble(_cursorIndexOfQuoteValue);
              final Integer _tmpParamValue;
              if (_cursor.isNull(_cursorIndexOfParamValue)) {
                _tmpParamValue = null;
              } else {
                _tmpParamValue = _cursor.getInt(_cursorIndexOfParamValue);
              }
              final String _tmpParamString;
              _tmpParamString = _cursor.getString(_cursorIndexOfParamString);
              final Boolean _tmpHasFlexParam;
              final Integer _tmp_4;
              // Two steps keep the three states of hasFlexParam: NULL becomes null, 0 becomes
              // false and any other number true; a stored 1 gives Boolean.TRUE.
              if (_cursor.isNull(_cursorIndexOfHasFlexParam)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasFlexParam);
              }
              if (_tmp_4 == null) {
                _tmpHasFlexParam = null;
              } else {
                _tmpHasFlexParam = _tmp_4 != 0;
              }
              final boolean _tmpIsEventBlocked;
              final int _tmp_5;
              // For a present snapshot these four flag columns hold the 0 or 1 written by bind.
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEventBlocked);
              _tmpIsEventBlocked = _tmp_5 != 0;
              final boolean _tmpIsEventFinished;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEventFinished);
              _tmpIsEventFinished = _tmp_6 != 0;
              final boolean _tmpIsQuoteBlocked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked);
              _tmpIsQuoteBlocked = _tmp_7 != 0;
              final boolean _tmpIsQuoteRemoved;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved);
              _tmpIsQuoteRemoved = _tmp_8 != 0;
              final BetAnalyticsInfo _tmpAnalyticsInfo;
              final byte[] _tmp_9;
              _tmp_9 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo);
              // byteArrayToBetSource is the inverse of fromBetSource used at position 22 on the
              // write side.
              _tmpAnalyticsInfo = __couponDbConverters.byteArrayToBetSource(_tmp_9);
              // The constructor arguments follow the same 20-field order as the column runs;
              // reordering CouponItem's constructor parameters requires changing each of these
              // calls in this class.
              _tmpUserAcceptedCouponItem = new CouponItem(_tmpLineType,_tmpDisciplineID,_tmpRootEventID,_tmpEventID,_tmpEventName,_tmpScore,_tmpIsScoreHiddenFromUser,_tmpStartTimeMillis,_tmpLiveTimer,_tmpQuoteID,_tmpQuoteName,_tmpQuoteValue,_tmpParamValue,_tmpParamString,_tmpHasFlexParam,_tmpIsEventBlocked,_tmpIsEventFinished,_tmpIsQuoteBlocked,_tmpIsQuoteRemoved,_tmpAnalyticsInfo);
            }
            final CouponItem _tmpLastAcceptedCouponItem;
            // Same all-NULL test for the lastAcc_ run; a row written with a null last-accepted
            // snapshot comes back with null here, independently of the other two snapshots.
            if (((_cursor.isNull(_cursorIndexOfLineType_1) && _cursor.isNull(_cursorIndexOfDisciplineID_1)) && _cursor.isNull(_cursorIndexOfRootEventID_1)) && (_cursor.isNull(_cursorIndexOfEventID_1) && _cursor.isNull(_cursorIndexOfEventName_1)) && (_cursor.isNull(_cursorIndexOfScore_1) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_1)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_1) && _cursor.isNull(_cursorIndexOfLiveTimer_1)) && (_cursor.isNull(_cursorIndexOfQuoteID_1) && _cursor.isNull(_cursorIndexOfQuoteName_1)) && (_cursor.isNull(_cursorIndexOfQuoteValue_1) && _cursor.isNull(_cursorIndexOfParamValue_1)) && (_cursor.isNull(_cursorIndexOfParamString_1) && _cursor.isNull(_cursorIndexOfHasFlexParam_1)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_1) && _cursor.isNull(_cursorIndexOfIsEventFinished_1)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_1) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_1)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_1)) {
              _tmpLastAcceptedCouponItem = null;
            } else {
              final LineType _tmpLineType_1;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfLineType_1);
              _tmpLineType_1 = __couponDbConverters.intToLineType(_tmp_10);
              final int _tmpDisciplineID_1;
              _tmpDisciplineID_1 = _cursor.getInt(_cursorIndexOfDisciplineID_1);
              final int _tmpRootEventID_1;
              _tmpRootEventID_1 = _cursor.getInt(_cursorIndexOfRootEventID_1);
              final int _tmpEventID_1;
              _tmpEventID_1 = _cursor.getInt(_cursorIndexOfEventID_1);
              final String _tmpEventName_1;
              _tmpEventName_1 = _cursor.getString(_cursorIndexOfEventName_1);
              final Pair<Integer, Integer> _tmpScore_1;
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfScore_1);
              _tmpScore_1 = __couponDbConverters.stringToScore(_tmp_11);
              final boolean _tmpIsScoreHiddenFromUser_1;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_1);
              _tmpIsScoreHiddenFromUser_1 = _tmp_12 != 0;
              final Long _tmpStartTimeMillis_1;
              if (_cursor.isNull(_cursorIndexOfStartTimeMillis_1)) {
                _tmpStartTimeMillis_1 = null;
              } else {
                _tmpStartTimeMillis_1 = _cursor.getLong(_cursorIndexOfStartTimeMillis_1);
              }
              final LiveTimer _tmpLiveTimer_1;
              final byte[] _tmp_13;
              _tmp_13 = _cursor.getBlob(_cursorIndexOfLiveTimer_1);
              _tmpLiveTimer_1 = __couponDbConverters.byteArrayToLiveTimer(_tmp_13);
              final int _tmpQuoteID_1;
              _tmpQuoteID_1 = _cursor.getInt(_cursorIndexOfQuoteID_1);
              final String _tmpQuoteName_1;
              _tmpQuoteName_1 = _cursor.getString(_cursorIndexOfQuoteName_1);
              final double _tmpQuoteValue_1;
              _tmpQuoteValue_1 = _cursor.getDouble(_cursorIndexOfQuoteValue_1);
              final Integer _tmpParamValue_1;
              if (_cursor.isNull(_cursorIndexOfParamValue_1)) {
                _tmpParamValue_1 = null;
              } else {
                _tmpParamValue_1 = _cursor.getInt(_cursorIndexOfParamValue_1);
              }
              final String _tmpParamString_1;
              _tmpParamString_1 = _cursor.getString(_cursorIndexOfParamString_1);
              final Boolean _tmpHasFlexParam_1;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfHasFlexParam_1)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlexParam_1);
              }
              if (_tmp_14 == null) {
                _tmpHasFlexParam_1 = null;
              } else {
                _tmpHasFlexParam_1 = _tmp_14 != 0;
              }
              final boolean _tmpIsEventBlocked_1;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsEventBlocked_1);
              _tmpIsEventBlocked_1 = _tmp_15 != 0;
              final boolean _tmpIsEventFinished_1;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsEventFinished_1);
              _tmpIsEventFinished_1 = _tmp_16 != 0;
              final boolean _tmpIsQuoteBlocked_1;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_1);
              _tmpIsQuoteBlocked_1 = _tmp_17 != 0;
              final boolean _tmpIsQuoteRemoved_1;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_1);
              _tmpIsQuoteRemoved_1 = _tmp_18 != 0;
              final BetAnalyticsInfo _tmpAnalyticsInfo_1;
              final byte[] _tmp_19;
              _tmp_19 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_1);
              _tmpAnalyticsInfo_1 = __couponDbConverters.byteArrayToBetSource(_tmp_19);
              _tmpLastAcceptedCouponItem = new CouponItem(_tmpLineType_1,_tmpDisciplineID_1,_tmpRootEventID_1,_tmpEventID_1,_tmpEventName_1,_tmpScore_1,_tmpIsScoreHiddenFromUser_1,_tmpStartTimeMillis_1,_tmpLiveTimer_1,_tmpQuoteID_1,_tmpQuoteName_1,_tmpQuoteValue_1,_tmpParamValue_1,_tmpParamString_1,_tmpHasFlexParam_1,_tmpIsEventBlocked_1,_tmpIsEventFinished_1,_tmpIsQuoteBlocked_1,_tmpIsQuoteRemoved_1,_tmpAnalyticsInfo_1);
            }
            final CouponItem _tmpActualCouponItem;
            // Same all-NULL test for the actual_ run, the last of the three.
            if (((_cursor.isNull(_cursorIndexOfLineType_2) && _cursor.isNull(_cursorIndexOfDisciplineID_2)) && _cursor.isNull(_cursorIndexOfRootEventID_2)) && (_cursor.isNull(_cursorIndexOfEventID_2) && _cursor.isNull(_cursorIndexOfEventName_2)) && (_cursor.isNull(_cursorIndexOfScore_2) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_2)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_2) && _cursor.isNull(_cursorIndexOfLiveTimer_2)) && (_cursor.isNull(_cursorIndexOfQuoteID_2) && _cursor.isNull(_cursorIndexOfQuoteName_2)) && (_cursor.isNull(_cursorIndexOfQuoteValue_2) && _cursor.isNull(_cursorIndexOfParamValue_2)) && (_cursor.isNull(_cursorIndexOfParamString_2) && _cursor.isNull(_cursorIndexOfHasFlexParam_2)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_2) && _cursor.isNull(_cursorIndexOfIsEventFinished_2)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_2) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_2)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_2)) {
              _tmpActualCouponItem = null;
            } else {
              final LineType _tmpLineType_2;
              final int _tmp_20;
              _tmp_20 = _cursor.getInt(_cursorIndexOfLineType_2);
              _tmpLineType_2 = __couponDbConverters.intToLineType(_tmp_20);
              final int _tmpDisciplineID_2;
              _tmpDisciplineID_2 = _cursor.getInt(_cursorIndexOfDisciplineID_2);
              final int _tmpRootEventID_2;
              _tmpRootEventID_2 = _cursor.getInt(_cursorIndexOfRootEventID_2);
              final int _tmpEventID_2;
              _tmpEventID_2 = _cursor.getInt(_cursorIndexOfEventID_2);
              final String _tmpEventName_2;
              _tmpEventName_2 = _cursor.getString(_cursorIndexOfEventName_2);
              final Pair<Integer, Integer> _tmpScore_2;
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfScore_2);
              _tmpScore_2 = __couponDbConverters.stringToScore(_tmp_21);
              final boolean _tmpIsScoreHiddenFromUser_2;
              final int _tmp_22;
              _tmp_22 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_2);
              _tmpIsScoreHiddenFromUser_2 = _tmp_22 != 0;
              final Long _tmpStartTimeMillis_2;
              if (_cursor.isNull(_cursorIndexOfStartTimeMillis_2)) {
                _tmpStartTimeMillis_2 = null;
              } else {
                _tmpStartTimeMillis_2 = _cursor.getLong(_cursorIndexOfStartTimeMillis_2);
              }
              final LiveTimer _tmpLiveTimer_2;
              final byte[] _tmp_23;
              _tmp_23 = _cursor.getBlob(_cursorIndexOfLiveTimer_2);
              _tmpLiveTimer_2 = __couponDbConverters.byteArrayToLiveTimer(_tmp_23);
              final int _tmpQuoteID_2;
              _tmpQuoteID_2 = _cursor.getInt(_cursorIndexOfQuoteID_2);
              final String _tmpQuoteName_2;
              _tmpQuoteName_2 = _cursor.getString(_cursorIndexOfQuoteName_2);
              final double _tmpQuoteValue_2;
              _tmpQuoteValue_2 = _cursor.getDouble(_cursorIndexOfQuoteValue_2);
              final Integer _tmpParamValue_2;
              if (_cursor.isNull(_cursorIndexOfParamValue_2)) {
                _tmpParamValue_2 = null;
              } else {
                _tmpParamValue_2 = _cursor.getInt(_cursorIndexOfParamValue_2);
              }
              final String _tmpParamString_2;
              _tmpParamString_2 = _cursor.getString(_cursorIndexOfParamString_2);
              final Boolean _tmpHasFlexParam_2;
              final Integer _tmp_24;
              if (_cursor.isNull(_cursorIndexOfHasFlexParam_2)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getInt(_cursorIndexOfHasFlexParam_2);
              }
              if (_tmp_24 == null) {
                _tmpHasFlexParam_2 = null;
              } else {
                _tmpHasFlexParam_2 = _tmp_24 != 0;
              }
              final boolean _tmpIsEventBlocked_2;
              final int _tmp_25;
              _tmp_25 = _cursor.getInt(_cursorIndexOfIsEventBlocked_2);
              _tmpIsEventBlocked_2 = _tmp_25 != 0;
              final boolean _tmpIsEventFinished_2;
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfIsEventFinished_2);
              _tmpIsEventFinished_2 = _tmp_26 != 0;
              final boolean _tmpIsQuoteBlocked_2;
              final int _tmp_27;
              _tmp_27 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_2);
              _tmpIsQuoteBlocked_2 = _tmp_27 != 0;
              final boolean _tmpIsQuoteRemoved_2;
              final int _tmp_28;
              _tmp_28 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_2);
              _tmpIsQuoteRemoved_2 = _tmp_28 != 0;
              final BetAnalyticsInfo _tmpAnalyticsInfo_2;
              final byte[] _tmp_29;
              _tmp_29 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_2);
              _tmpAnalyticsInfo_2 = __couponDbConverters.byteArrayToBetSource(_tmp_29);
              _tmpActualCouponItem = new CouponItem(_tmpLineType_2,_tmpDisciplineID_2,_tmpRootEventID_2,_tmpEventID_2,_tmpEventName_2,_tmpScore_2,_tmpIsScoreHiddenFromUser_2,_tmpStartTimeMillis_2,_tmpLiveTimer_2,_tmpQuoteID_2,_tmpQuoteName_2,_tmpQuoteValue_2,_tmpParamValue_2,_tmpParamString_2,_tmpHasFlexParam_2,_tmpIsEventBlocked_2,_tmpIsEventFinished_2,_tmpIsQuoteBlocked_2,_tmpIsQuoteRemoved_2,_tmpAnalyticsInfo_2);
            }
            // Assembles the entity from the two timestamps and three snapshots, any of which may
            // be null independently.
            _item = new CouponItemEntity(_tmpCreatedTimestamp,_tmpLastModifiedTimestamp,_tmpUserAcceptedCouponItem,_tmpLastAcceptedCouponItem,_tmpActualCouponItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run even if a converter throws; the exception then reaches
          // the Observable as an error.
          _cursor.close();
        }
      }

      // Same delayed release as in rxAllCouponItemsCount: the query is returned to the pool only
      // once this Callable can no longer be called.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of rxAllCouponItems: same SQL, ordering and row mapping, but it runs once
   * on the calling thread and releases the query in its own finally block. Both copies of the
   * mapping must be kept in step when the schema changes.
   */
  @Override
  public List<CouponItemEntity> getAllCouponItems() {
    final String _sql = "SELECT * FROM cart ORDER BY createdTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Lookups by name mean column order inside cart does not matter, only the column names do.
      final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
      final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_lineType");
      final int _cursorIndexOfDisciplineID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_disciplineID");
      final int _cursorIndexOfRootEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_rootEventID");
      final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventID");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventName");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_score");
      final int _cursorIndexOfIsScoreHiddenFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_startTimeMillis");
      final int _cursorIndexOfLiveTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_liveTimer");
      final int _cursorIndexOfQuoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteID");
      final int _cursorIndexOfQuoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteName");
      final int _cursorIndexOfQuoteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteValue");
      final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramValue");
      final int _cursorIndexOfParamString = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramString");
      final int _cursorIndexOfHasFlexParam = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventBlocked");
      final int _cursorIndexOfIsEventFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_analyticsInfo");
      final int _cursorIndexOfLineType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_lineType");
      final int _cursorIndexOfDisciplineID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_disciplineID");
      final int _cursorIndexOfRootEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_rootEventID");
      final int _cursorIndexOfEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventID");
      final int _cursorIndexOfEventName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventName");
      final int _cursorIndexOfScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_score");
      final int _cursorIndexOfIsScoreHiddenFromUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_startTimeMillis");
      final int _cursorIndexOfLiveTimer_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_liveTimer");
      final int _cursorIndexOfQuoteID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteID");
      final int _cursorIndexOfQuoteName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteName");
      final int _cursorIndexOfQuoteValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteValue");
      final int _cursorIndexOfParamValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramValue");
      final int _cursorIndexOfParamString_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramString");
      final int _cursorIndexOfHasFlexParam_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventBlocked");
      final int _cursorIndexOfIsEventFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_analyticsInfo");
      final int _cursorIndexOfLineType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_lineType");
      final int _cursorIndexOfDisciplineID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_disciplineID");
      final int _cursorIndexOfRootEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_rootEventID");
      final int _cursorIndexOfEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventID");
      final int _cursorIndexOfEventName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventName");
      final int _cursorIndexOfScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_score");
      final int _cursorIndexOfIsScoreHiddenFromUser_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_startTimeMillis");
      final int _cursorIndexOfLiveTimer_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_liveTimer");
      final int _cursorIndexOfQuoteID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteID");
      final int _cursorIndexOfQuoteName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteName");
      final int _cursorIndexOfQuoteValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteValue");
      final int _cursorIndexOfParamValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramValue");
      final int _cursorIndexOfParamString_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramString");
      final int _cursorIndexOfHasFlexParam_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventBlocked");
      final int _cursorIndexOfIsEventFinished_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_analyticsInfo");
      // An empty table returns an empty list, not null.
      final List<CouponItemEntity> _result = new ArrayList<CouponItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponItemEntity _item;
        final long _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
        final long _tmpLastModifiedTimestamp;
        _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
        final CouponItem _tmpUserAcceptedCouponItem;
        // A row may lack any combination of the three snapshots; each is judged only by its own 20
        // columns.
        if (((_cursor.isNull(_cursorIndexOfLineType) && _cursor.isNull(_cursorIndexOfDisciplineID)) && _cursor.isNull(_cursorIndexOfRootEventID)) && (_cursor.isNull(_cursorIndexOfEventID) && _cursor.isNull(_cursorIndexOfEventName)) && (_cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfLiveTimer)) && (_cursor.isNull(_cursorIndexOfQuoteID) && _cursor.isNull(_cursorIndexOfQuoteName)) && (_cursor.isNull(_cursorIndexOfQuoteValue) && _cursor.isNull(_cursorIndexOfParamValue)) && (_cursor.isNull(_cursorIndexOfParamString) && _cursor.isNull(_cursorIndexOfHasFlexParam)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked) && _cursor.isNull(_cursorIndexOfIsEventFinished)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo)) {
          _tmpUserAcceptedCouponItem = null;
        } else {
          final LineType _tmpLineType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfLineType);
          _tmpLineType = __couponDbConverters.intToLineType(_tmp);
          final int _tmpDisciplineID;
          _tmpDisciplineID = _cursor.getInt(_cursorIndexOfDisciplineID);
          final int _tmpRootEventID;
          _tmpRootEventID = _cursor.getInt(_cursorIndexOfRootEventID);
          final int _tmpEventID;
          _tmpEventID = _cursor.getInt(_cursorIndexOfEventID);
          final String _tmpEventName;
          // getString returns null for a NULL column, so a name bound as NULL comes back as null
          // rather than as empty text.
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          final Pair<Integer, Integer> _tmpScore;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfScore);
          _tmpScore = __couponDbConverters.stringToScore(_tmp_1);
          final boolean _tmpIsScoreHiddenFromUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser);
          _tmpIsScoreHiddenFromUser = _tmp_2 != 0;
          final Long _tmpStartTimeMillis;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis)) {
            _tmpStartTimeMillis = null;
          } else {
            _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
          }
          final LiveTimer _tmpLiveTimer;
          final byte[] _tmp_3;
          // The live timer blob is read into a new byte array for each row before conversion.
          _tmp_3 = _cursor.getBlob(_cursorIndexOfLiveTimer);
          _tmpLiveTimer = __couponDbConverters.byteArrayToLiveTimer(_tmp_3);
          final int _tmpQuoteID;
          _tmpQuoteID = _cursor.getInt(_cursorIndexOfQuoteID);
          final String _tmpQuoteName;
          _tmpQuoteName = _cursor.getString(_cursorIndexOfQuoteName);
          final double _tmpQuoteValue;
          _tmpQuoteValue = _cursor.getDouble(_cursorIndexOfQuoteValue);
          final Integer _tmpParamValue;
          if (_cursor.isNull(_cursorIndexOfParamValue)) {
            _tmpParamValue = null;
          } else {
            _tmpParamValue = _cursor.getInt(_cursorIndexOfParamValue);
          }
          final String _tmpParamString;
          _tmpParamString = _cursor.getString(_cursorIndexOfParamString);
          final Boolean _tmpHasFlexParam;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasFlexParam);
          }
          if (_tmp_4 == null) {
            _tmpHasFlexParam = null;
          } else {
            _tmpHasFlexParam = _tmp_4 != 0;
          }
          final boolean _tmpIsEventBlocked;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsEventBlocked);
          _tmpIsEventBlocked = _tmp_5 != 0;
          final boolean _tmpIsEventFinished;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsEventFinished);
          _tmpIsEventFinished = _tmp_6 != 0;
          final boolean _tmpIsQuoteBlocked;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked);
          _tmpIsQuoteBlocked = _tmp_7 != 0;
          final boolean _tmpIsQuoteRemoved;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved);
          _tmpIsQuoteRemoved = _tmp_8 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo;
          final byte[] _tmp_9;
          _tmp_9 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo);
          _tmpAnalyticsInfo = __couponDbConverters.byteArrayToBetSource(_tmp_9);
          // Builds the user-accepted item from the twenty temporaries in constructor order.
          _tmpUserAcceptedCouponItem = new CouponItem(_tmpLineType,_tmpDisciplineID,_tmpRootEventID,_tmpEventID,_tmpEventName,_tmpScore,_tmpIsScoreHiddenFromUser,_tmpStartTimeMillis,_tmpLiveTimer,_tmpQuoteID,_tmpQuoteName,_tmpQuoteValue,_tmpParamValue,_tmpParamString,_tmpHasFlexParam,_tmpIsEventBlocked,_tmpIsEventFinished,_tmpIsQuoteBlocked,_tmpIsQuoteRemoved,_tmpAnalyticsInfo);
        }
        final CouponItem _tmpLastAcceptedCouponItem;
        // The lastAcc_ run is tested and read exactly like the userAcc_ run, only through the _1
        // indexes.
        if (((_cursor.isNull(_cursorIndexOfLineType_1) && _cursor.isNull(_cursorIndexOfDisciplineID_1)) && _cursor.isNull(_cursorIndexOfRootEventID_1)) && (_cursor.isNull(_cursorIndexOfEventID_1) && _cursor.isNull(_cursorIndexOfEventName_1)) && (_cursor.isNull(_cursorIndexOfScore_1) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_1)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_1) && _cursor.isNull(_cursorIndexOfLiveTimer_1)) && (_cursor.isNull(_cursorIndexOfQuoteID_1) && _cursor.isNull(_cursorIndexOfQuoteName_1)) && (_cursor.isNull(_cursorIndexOfQuoteValue_1) && _cursor.isNull(_cursorIndexOfParamValue_1)) && (_cursor.isNull(_cursorIndexOfParamString_1) && _cursor.isNull(_cursorIndexOfHasFlexParam_1)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_1) && _cursor.isNull(_cursorIndexOfIsEventFinished_1)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_1) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_1)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_1)) {
          _tmpLastAcceptedCouponItem = null;
        } else {
          final LineType _tmpLineType_1;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfLineType_1);
          _tmpLineType_1 = __couponDbConverters.intToLineType(_tmp_10);
          final int _tmpDisciplineID_1;
          _tmpDisciplineID_1 = _cursor.getInt(_cursorIndexOfDisciplineID_1);
          final int _tmpRootEventID_1;
          _tmpRootEventID_1 = _cursor.getInt(_cursorIndexOfRootEventID_1);
          final int _tmpEventID_1;
          _tmpEventID_1 = _cursor.getInt(_cursorIndexOfEventID_1);
          final String _tmpEventName_1;
          _tmpEventName_1 = _cursor.getString(_cursorIndexOfEventName_1);
          final Pair<Integer, Integer> _tmpScore_1;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfScore_1);
          _tmpScore_1 = __couponDbConverters.stringToScore(_tmp_11);
          final boolean _tmpIsScoreHiddenFromUser_1;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_1);
          _tmpIsScoreHiddenFromUser_1 = _tmp_12 != 0;
          final Long _tmpStartTimeMillis_1;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis_1)) {
            _tmpStartTimeMillis_1 = null;
          } else {
            _tmpStartTimeMillis_1 = _cursor.getLong(_cursorIndexOfStartTimeMillis_1);
          }
          final LiveTimer _tmpLiveTimer_1;
          final byte[] _tmp_13;
          _tmp_13 = _cursor.getBlob(_cursorIndexOfLiveTimer_1);
          _tmpLiveTimer_1 = __couponDbConverters.byteArrayToLiveTimer(_tmp_13);
          final int _tmpQuoteID_1;
          _tmpQuoteID_1 = _cursor.getInt(_cursorIndexOfQuoteID_1);
          final String _tmpQuoteName_1;
          _tmpQuoteName_1 = _cursor.getString(_cursorIndexOfQuoteName_1);
          final double _tmpQuoteValue_1;
          _tmpQuoteValue_1 = _cursor.getDouble(_cursorIndexOfQuoteValue_1);
          final Integer _tmpParamValue_1;
          if (_cursor.isNull(_cursorIndexOfParamValue_1)) {
            _tmpParamValue_1 = null;
          } else {
            _tmpParamValue_1 = _cursor.getInt(_cursorIndexOfParamValue_1);
          }
          final String _tmpParamString_1;
          _tmpParamString_1 = _cursor.getString(_cursorIndexOfParamString_1);
          final Boolean _tmpHasFlexParam_1;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam_1)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlexParam_1);
          }
          if (_tmp_14 == null) {
            _tmpHasFlexParam_1 = null;
          } else {
            _tmpHasFlexParam_1 = _tmp_14 != 0;
          }
          final boolean _tmpIsEventBlocked_1;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsEventBlocked_1);
          _tmpIsEventBlocked_1 = _tmp_15 != 0;
          final boolean _tmpIsEventFinished_1;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsEventFinished_1);
          _tmpIsEventFinished_1 = _tmp_16 != 0;
          final boolean _tmpIsQuoteBlocked_1;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_1);
          _tmpIsQuoteBlocked_1 = _tmp_17 != 0;
          final boolean _tmpIsQuoteRemoved_1;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_1);
          _tmpIsQuoteRemoved_1 = _tmp_18 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo_1;
          final byte[] _tmp_19;
          _tmp_19 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_1);
          _tmpAnalyticsInfo_1 = __couponDbConverters.byteArrayToBetSource(_tmp_19);
          _tmpLastAcceptedCouponItem = new CouponItem(_tmpLineType_1,_tmpDisciplineID_1,_tmpRootEventID_1,_tmpEventID_1,_tmpEventName_1,_tmpScore_1,_tmpIsScoreHiddenFromUser_1,_tmpStartTimeMillis_1,_tmpLiveTimer_1,_tmpQuoteID_1,_tmpQuoteName_1,_tmpQuoteValue_1,_tmpParamValue_1,_tmpParamString_1,_tmpHasFlexParam_1,_tmpIsEventBlocked_1,_tmpIsEventFinished_1,_tmpIsQuoteBlocked_1,_tmpIsQuoteRemoved_1,_tmpAnalyticsInfo_1);
        }
        final CouponItem _tmpActualCouponItem;
        // The actual_ run is tested and read through the _2 indexes.
        if (((_cursor.isNull(_cursorIndexOfLineType_2) && _cursor.isNull(_cursorIndexOfDisciplineID_2)) && _cursor.isNull(_cursorIndexOfRootEventID_2)) && (_cursor.isNull(_cursorIndexOfEventID_2) && _cursor.isNull(_cursorIndexOfEventName_2)) && (_cursor.isNull(_cursorIndexOfScore_2) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_2)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_2) && _cursor.isNull(_cursorIndexOfLiveTimer_2)) && (_cursor.isNull(_cursorIndexOfQuoteID_2) && _cursor.isNull(_cursorIndexOfQuoteName_2)) && (_cursor.isNull(_cursorIndexOfQuoteValue_2) && _cursor.isNull(_cursorIndexOfParamValue_2)) && (_cursor.isNull(_cursorIndexOfParamString_2) && _cursor.isNull(_cursorIndexOfHasFlexParam_2)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_2) && _cursor.isNull(_cursorIndexOfIsEventFinished_2)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_2) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_2)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_2)) {
          _tmpActualCouponItem = null;
        } else {
          final LineType _tmpLineType_2;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfLineType_2);
          _tmpLineType_2 = __couponDbConverters.intToLineType(_tmp_20);
          final int _tmpDisciplineID_2;
          _tmpDisciplineID_2 = _cursor.getInt(_cursorIndexOfDisciplineID_2);
          final int _tmpRootEventID_2;
          _tmpRootEventID_2 = _cursor.getInt(_cursorIndexOfRootEventID_2);
          final int _tmpEventID_2;
          _tmpEventID_2 = _cursor.getInt(_cursorIndexOfEventID_2);
          final String _tmpEventName_2;
          _tmpEventName_2 = _cursor.getString(_cursorIndexOfEventName_2);
          final Pair<Integer, Integer> _tmpScore_2;
          final String _tmp_21;
          _tmp_21 = _cursor.getString(_cursorIndexOfScore_2);
          _tmpScore_2 = __couponDbConverters.stringToScore(_tmp_21);
          final boolean _tmpIsScoreHiddenFromUser_2;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_2);
          _tmpIsScoreHiddenFromUser_2 = _tmp_22 != 0;
          final Long _tmpStartTimeMillis_2;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis_2)) {
            _tmpStartTimeMillis_2 = null;
          } else {
            _tmpStartTimeMillis_2 = _cursor.getLong(_cursorIndexOfStartTimeMillis_2);
          }
          final LiveTimer _tmpLiveTimer_2;
          final byte[] _tmp_23;
          _tmp_23 = _cursor.getBlob(_cursorIndexOfLiveTimer_2);
          _tmpLiveTimer_2 = __couponDbConverters.byteArrayToLiveTimer(_tmp_23);
          final int _tmpQuoteID_2;
          _tmpQuoteID_2 = _cursor.getInt(_cursorIndexOfQuoteID_2);
          final String _tmpQuoteName_2;
          _tmpQuoteName_2 = _cursor.getString(_cursorIndexOfQuoteName_2);
          final double _tmpQuoteValue_2;
          _tmpQuoteValue_2 = _cursor.getDouble(_cursorIndexOfQuoteValue_2);
          final Integer _tmpParamValue_2;
          if (_cursor.isNull(_cursorIndexOfParamValue_2)) {
            _tmpParamValue_2 = null;
          } else {
            _tmpParamValue_2 = _cursor.getInt(_cursorIndexOfParamValue_2);
          }
          final String _tmpParamString_2;
          _tmpParamString_2 = _cursor.getString(_cursorIndexOfParamString_2);
          final Boolean _tmpHasFlexParam_2;
          final Integer _tmp_24;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam_2)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfHasFlexParam_2);
          }
          if (_tmp_24 == null) {
            _tmpHasFlexParam_2 = null;
          } else {
            _tmpHasFlexParam_2 = _tmp_24 != 0;
          }
          final boolean _tmpIsEventBlocked_2;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfIsEventBlocked_2);
          _tmpIsEventBlocked_2 = _tmp_25 != 0;
          final boolean _tmpIsEventFinished_2;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfIsEventFinished_2);
          _tmpIsEventFinished_2 = _tmp_26 != 0;
          final boolean _tmpIsQuoteBlocked_2;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_2);
          _tmpIsQuoteBlocked_2 = _tmp_27 != 0;
          final boolean _tmpIsQuoteRemoved_2;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_2);
          _tmpIsQuoteRemoved_2 = _tmp_28 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo_2;
          final byte[] _tmp_29;
          _tmp_29 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_2);
          _tmpAnalyticsInfo_2 = __couponDbConverters.byteArrayToBetSource(_tmp_29);
          _tmpActualCouponItem = new CouponItem(_tmpLineType_2,_tmpDisciplineID_2,_tmpRootEventID_2,_tmpEventID_2,_tmpEventName_2,_tmpScore_2,_tmpIsScoreHiddenFromUser_2,_tmpStartTimeMillis_2,_tmpLiveTimer_2,_tmpQuoteID_2,_tmpQuoteName_2,_tmpQuoteValue_2,_tmpParamValue_2,_tmpParamString_2,_tmpHasFlexParam_2,_tmpIsEventBlocked_2,_tmpIsEventFinished_2,_tmpIsQuoteBlocked_2,_tmpIsQuoteRemoved_2,_tmpAnalyticsInfo_2);
        }
        // Each row becomes one entity appended in cursor order, preserving the ascending
        // createdTimestamp order of the query.
        _item = new CouponItemEntity(_tmpCreatedTimestamp,_tmpLastModifiedTimestamp,_tmpUserAcceptedCouponItem,_tmpLastAcceptedCouponItem,_tmpActualCouponItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally happens even if a mapping
      // step throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the earliest-created row whose last-accepted snapshot has this event ID, or null when
   * none matches. Only the first cursor row is read, so if several rows share the event ID the
   * later-created ones are ignored.
   */
  @Override
  public CouponItemEntity findByEventId(final int eventId) {
    final String _sql = "SELECT * FROM cart WHERE lastAcc_eventID = ? ORDER BY createdTimestamp";
    // The argument count 1 sizes the pooled query for its single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens before the query runs; the int eventId is widened to long.
    _statement.bindLong(_argIndex, eventId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
      final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_lineType");
      final int _cursorIndexOfDisciplineID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_disciplineID");
      final int _cursorIndexOfRootEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_rootEventID");
      final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventID");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventName");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_score");
      final int _cursorIndexOfIsScoreHiddenFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_startTimeMillis");
      final int _cursorIndexOfLiveTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_liveTimer");
      final int _cursorIndexOfQuoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteID");
      final int _cursorIndexOfQuoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteName");
      final int _cursorIndexOfQuoteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteValue");
      final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramValue");
      final int _cursorIndexOfParamString = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramString");
      final int _cursorIndexOfHasFlexParam = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventBlocked");
      final int _cursorIndexOfIsEventFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_analyticsInfo");
      final int _cursorIndexOfLineType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_lineType");
      final int _cursorIndexOfDisciplineID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_disciplineID");
      final int _cursorIndexOfRootEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_rootEventID");
      final int _cursorIndexOfEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventID");
      final int _cursorIndexOfEventName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventName");
      final int _cursorIndexOfScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_score");
      final int _cursorIndexOfIsScoreHiddenFromUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_startTimeMillis");
      final int _cursorIndexOfLiveTimer_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_liveTimer");
      final int _cursorIndexOfQuoteID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteID");
      final int _cursorIndexOfQuoteName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteName");
      final int _cursorIndexOfQuoteValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteValue");
      final int _cursorIndexOfParamValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramValue");
      final int _cursorIndexOfParamString_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramString");
      final int _cursorIndexOfHasFlexParam_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventBlocked");
      final int _cursorIndexOfIsEventFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_analyticsInfo");
      final int _cursorIndexOfLineType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_lineType");
      final int _cursorIndexOfDisciplineID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_disciplineID");
      final int _cursorIndexOfRootEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_rootEventID");
      final int _cursorIndexOfEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventID");
      final int _cursorIndexOfEventName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventName");
      final int _cursorIndexOfScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_score");
      final int _cursorIndexOfIsScoreHiddenFromUser_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_startTimeMillis");
      final int _cursorIndexOfLiveTimer_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_liveTimer");
      final int _cursorIndexOfQuoteID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteID");
      final int _cursorIndexOfQuoteName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteName");
      final int _cursorIndexOfQuoteValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteValue");
      final int _cursorIndexOfParamValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramValue");
      final int _cursorIndexOfParamString_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramString");
      final int _cursorIndexOfHasFlexParam_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventBlocked");
      final int _cursorIndexOfIsEventFinished_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_analyticsInfo");
      final CouponItemEntity _result;
      // moveToFirst returning false means no row matched, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final long _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
        final long _tmpLastModifiedTimestamp;
        _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
        final CouponItem _tmpUserAcceptedCouponItem;
        if (((_cursor.isNull(_cursorIndexOfLineType) && _cursor.isNull(_cursorIndexOfDisciplineID)) && _cursor.isNull(_cursorIndexOfRootEventID)) && (_cursor.isNull(_cursorIndexOfEventID) && _cursor.isNull(_cursorIndexOfEventName)) && (_cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfLiveTimer)) && (_cursor.isNull(_cursorIndexOfQuoteID) && _cursor.isNull(_cursorIndexOfQuoteName)) && (_cursor.isNull(_cursorIndexOfQuoteValue) && _cursor.isNull(_cursorIndexOfParamValue)) && (_cursor.isNull(_cursorIndexOfParamString) && _cursor.isNull(_cursorIndexOfHasFlexParam)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked) && _cursor.isNull(_cursorIndexOfIsEventFinished)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo)) {
          _tmpUserAcceptedCouponItem = null;
        } else {
          final LineType _tmpLineType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfLineType);
          _tmpLineType = __couponDbConverters.intToLineType(_tmp);
          final int _tmpDisciplineID;
          _tmpDisciplineID = _cursor.getInt(_cursorIndexOfDisciplineID);
          final int _tmpRootEventID;
          _tmpRootEventID = _cursor.getInt(_cursorIndexOfRootEventID);
          final int _tmpEventID;
          // The user-accepted event ID is read on its own and need not equal the searched eventId,
          // which was compared against lastAcc_eventID.
          _tmpEventID = _cursor.getInt(_cursorIndexOfEventID);
          final String _tmpEventName;
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          final Pair<Integer, Integer> _tmpScore;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfScore);
          _tmpScore = __couponDbConverters.stringToScore(_tmp_1);
          final boolean _tmpIsScoreHiddenFromUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser);
          _tmpIsScoreHiddenFromUser = _tmp_2 != 0;
          final Long _tmpStartTimeMillis;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis)) {
            _tmpStartTimeMillis = null;
          } else {
            _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
          }
          final LiveTimer _tmpLiveTimer;
          final byte[] _tmp_3;
          _tmp_3 = _cursor.getBlob(_cursorIndexOfLiveTimer);
          _tmpLiveTimer = __couponDbConverters.byteArrayToLiveTimer(_tmp_3);
          final int _tmpQuoteID;
          _tmpQuoteID = _cursor.getInt(_cursorIndexOfQuoteID);
          final String _tmpQuoteName;
          _tmpQuoteName = _cursor.getString(_cursorIndexOfQuoteName);
          final double _tmpQuoteValue;
          _tmpQuoteValue = _cursor.getDouble(_cursorIndexOfQuoteValue);
          final Integer _tmpParamValue;
          if (_cursor.isNull(_cursorIndexOfParamValue)) {
            _tmpParamValue = null;
          } else {
            _tmpParamValue = _cursor.getInt(_cursorIndexOfParamValue);
          }
          final String _tmpParamString;
          _tmpParamString = _cursor.getString(_cursorIndexOfParamString);
          final Boolean _tmpHasFlexParam;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasFlexParam);
          }
          if (_tmp_4 == null) {
            _tmpHasFlexParam = null;
          } else {
            _tmpHasFlexParam = _tmp_4 != 0;
          }
          final boolean _tmpIsEventBlocked;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsEventBlocked);
          _tmpIsEventBlocked = _tmp_5 != 0;
          final boolean _tmpIsEventFinished;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsEventFinished);
          _tmpIsEventFinished = _tmp_6 != 0;
          final boolean _tmpIsQuoteBlocked;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked);
          _tmpIsQuoteBlocked = _tmp_7 != 0;
          final boolean _tmpIsQuoteRemoved;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved);
          _tmpIsQuoteRemoved = _tmp_8 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo;
          final byte[] _tmp_9;
          _tmp_9 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo);
          _tmpAnalyticsInfo = __couponDbConverters.byteArrayToBetSource(_tmp_9);
          _tmpUserAcceptedCouponItem = new CouponItem(_tmpLineType,_tmpDisciplineID,_tmpRootEventID,_tmpEventID,_tmpEventName,_tmpScore,_tmpIsScoreHiddenFromUser,_tmpStartTimeMillis,_tmpLiveTimer,_tmpQuoteID,_tmpQuoteName,_tmpQuoteValue,_tmpParamValue,_tmpParamString,_tmpHasFlexParam,_tmpIsEventBlocked,_tmpIsEventFinished,_tmpIsQuoteBlocked,_tmpIsQuoteRemoved,_tmpAnalyticsInfo);
        }
        final CouponItem _tmpLastAcceptedCouponItem;
        // For the matched row lastAcc_eventID equalled the bound id and so was not NULL, which
        // means this all-NULL test fails and the last-accepted snapshot is always rebuilt here.
        if (((_cursor.isNull(_cursorIndexOfLineType_1) && _cursor.isNull(_cursorIndexOfDisciplineID_1)) && _cursor.isNull(_cursorIndexOfRootEventID_1)) && (_cursor.isNull(_cursorIndexOfEventID_1) && _cursor.isNull(_cursorIndexOfEventName_1)) && (_cursor.isNull(_cursorIndexOfScore_1) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_1)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_1) && _cursor.isNull(_cursorIndexOfLiveTimer_1)) && (_cursor.isNull(_cursorIndexOfQuoteID_1) && _cursor.isNull(_cursorIndexOfQuoteName_1)) && (_cursor.isNull(_cursorIndexOfQuoteValue_1) && _cursor.isNull(_cursorIndexOfParamValue_1)) && (_cursor.isNull(_cursorIndexOfParamString_1) && _cursor.isNull(_cursorIndexOfHasFlexParam_1)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_1) && _cursor.isNull(_cursorIndexOfIsEventFinished_1)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_1) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_1)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_1)) {
          _tmpLastAcceptedCouponItem = null;
        } else {
          final LineType _tmpLineType_1;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfLineType_1);
          _tmpLineType_1 = __couponDbConverters.intToLineType(_tmp_10);
          final int _tmpDisciplineID_1;
          _tmpDisciplineID_1 = _cursor.getInt(_cursorIndexOfDisciplineID_1);
          final int _tmpRootEventID_1;
          _tmpRootEventID_1 = _cursor.getInt(_cursorIndexOfRootEventID_1);
          final int _tmpEventID_1;
          // For the returned row this value equals the eventId argument, since it comes from the
          // matched column.
          _tmpEventID_1 = _cursor.getInt(_cursorIndexOfEventID_1);
          final String _tmpEventName_1;
          _tmpEventName_1 = _cursor.getString(_cursorIndexOfEventName_1);
          final Pair<Integer, Integer> _tmpScore_1;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfScore_1);
          _tmpScore_1 = __couponDbConverters.stringToScore(_tmp_11);
          final boolean _tmpIsScoreHiddenFromUser_1;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_1);
          _tmpIsScoreHiddenFromUser_1 = _tmp_12 != 0;
          final Long _tmpStartTimeMillis_1;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis_1)) {
            _tmpStartTimeMillis_1 = null;
          } else {
            _tmpStartTimeMillis_1 = _cursor.getLong(_cursorIndexOfStartTimeMillis_1);
          }
          final LiveTimer _tmpLiveTimer_1;
          final byte[] _tmp_13;
          _tmp_13 = _cursor.getBlob(_cursorIndexOfLiveTimer_1);
          _tmpLiveTimer_1 = __couponDbConverters.byteArrayToLiveTimer(_tmp_13);
          final int _tmpQuoteID_1;
          _tmpQuoteID_1 = _cursor.getInt(_cursorIndexOfQuoteID_1);
          final String _tmpQuoteName_1;
          _tmpQuoteName_1 = _cursor.getString(_cursorIndexOfQuoteName_1);
          final double _tmpQuoteValue_1;
          _tmpQuoteValue_1 = _cursor.getDouble(_cursorIndexOfQuoteValue_1);
          final Integer _tmpParamValue_1;
          if (_cursor.isNull(_cursorIndexOfParamValue_1)) {
            _tmpParamValue_1 = null;
          } else {
            _tmpParamValue_1 = _cursor.getInt(_cursorIndexOfParamValue_1);
          }
          final String _tmpParamString_1;
          _tmpParamString_1 = _cursor.getString(_cursorIndexOfParamString_1);
          final Boolean _tmpHasFlexParam_1;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam_1)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlexParam_1);
          }
          if (_tmp_14 == null) {
            _tmpHasFlexParam_1 = null;
          } else {
            _tmpHasFlexParam_1 = _tmp_14 != 0;
          }
          final boolean _tmpIsEventBlocked_1;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsEventBlocked_1);
          _tmpIsEventBlocked_1 = _tmp_15 != 0;
          final boolean _tmpIsEventFinished_1;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsEventFinished_1);
          _tmpIsEventFinished_1 = _tmp_16 != 0;
          final boolean _tmpIsQuoteBlocked_1;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_1);
          _tmpIsQuoteBlocked_1 = _tmp_17 != 0;
          final boolean _tmpIsQuoteRemoved_1;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_1);
          _tmpIsQuoteRemoved_1 = _tmp_18 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo_1;
          final byte[] _tmp_19;
          _tmp_19 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_1);
          _tmpAnalyticsInfo_1 = __couponDbConverters.byteArrayToBetSource(_tmp_19);
          _tmpLastAcceptedCouponItem = new CouponItem(_tmpLineType_1,_tmpDisciplineID_1,_tmpRootEventID_1,_tmpEventID_1,_tmpEventName_1,_tmpScore_1,_tmpIsScoreHiddenFromUser_1,_tmpStartTimeMillis_1,_tmpLiveTimer_1,_tmpQuoteID_1,_tmpQuoteName_1,_tmpQuoteValue_1,_tmpParamValue_1,_tmpParamString_1,_tmpHasFlexParam_1,_tmpIsEventBlocked_1,_tmpIsEventFinished_1,_tmpIsQuoteBlocked_1,_tmpIsQuoteRemoved_1,_tmpAnalyticsInfo_1);
        }
        final CouponItem _tmpActualCouponItem;
        // The actual snapshot of the matched row can still be null if it was written that way.
        if (((_cursor.isNull(_cursorIndexOfLineType_2) && _cursor.isNull(_cursorIndexOfDisciplineID_2)) && _cursor.isNull(_cursorIndexOfRootEventID_2)) && (_cursor.isNull(_cursorIndexOfEventID_2) && _cursor.isNull(_cursorIndexOfEventName_2)) && (_cursor.isNull(_cursorIndexOfScore_2) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_2)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_2) && _cursor.isNull(_cursorIndexOfLiveTimer_2)) && (_cursor.isNull(_cursorIndexOfQuoteID_2) && _cursor.isNull(_cursorIndexOfQuoteName_2)) && (_cursor.isNull(_cursorIndexOfQuoteValue_2) && _cursor.isNull(_cursorIndexOfParamValue_2)) && (_cursor.isNull(_cursorIndexOfParamString_2) && _cursor.isNull(_cursorIndexOfHasFlexParam_2)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_2) && _cursor.isNull(_cursorIndexOfIsEventFinished_2)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_2) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_2)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_2)) {
          _tmpActualCouponItem = null;
        } else {
          final LineType _tmpLineType_2;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfLineType_2);
          _tmpLineType_2 = __couponDbConverters.intToLineType(_tmp_20);
          final int _tmpDisciplineID_2;
          _tmpDisciplineID_2 = _cursor.getInt(_cursorIndexOfDisciplineID_2);
          final int _tmpRootEventID_2;
          _tmpRootEventID_2 = _cursor.getInt(_cursorIndexOfRootEventID_2);
          final int _tmpEventID_2;
          _tmpEventID_2 = _cursor.getInt(_cursorIndexOfEventID_2);
          final String _tmpEventName_2;
          _tmpEventName_2 = _cursor.getString(_cursorIndexOfEventName_2);
          final Pair<Integer, Integer> _tmpScore_2;
          final String _tmp_21;
          _tmp_21 = _cursor.getString(_cursorIndexOfScore_2);
          _tmpScore_2 = __couponDbConverters.stringToScore(_tmp_21);
          final boolean _tmpIsScoreHiddenFromUser_2;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_2);
          _tmpIsScoreHiddenFromUser_2 = _tmp_22 != 0;
          final Long _tmpStartTimeMillis_2;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis_2)) {
            _tmpStartTimeMillis_2 = null;
          } else {
            _tmpStartTimeMillis_2 = _cursor.getLong(_cursorIndexOfStartTimeMillis_2);
          }
          final LiveTimer _tmpLiveTimer_2;
          final byte[] _tmp_23;
          _tmp_23 = _cursor.getBlob(_cursorIndexOfLiveTimer_2);
          _tmpLiveTimer_2 = __couponDbConverters.byteArrayToLiveTimer(_tmp_23);
          final int _tmpQuoteID_2;
          _tmpQuoteID_2 = _cursor.getInt(_cursorIndexOfQuoteID_2);
          final String _tmpQuoteName_2;
          _tmpQuoteName_2 = _cursor.getString(_cursorIndexOfQuoteName_2);
          final double _tmpQuoteValue_2;
          _tmpQuoteValue_2 = _cursor.getDouble(_cursorIndexOfQuoteValue_2);
          final Integer _tmpParamValue_2;
          if (_cursor.isNull(_cursorIndexOfParamValue_2)) {
            _tmpParamValue_2 = null;
          } else {
            _tmpParamValue_2 = _cursor.getInt(_cursorIndexOfParamValue_2);
          }
          final String _tmpParamString_2;
          _tmpParamString_2 = _cursor.getString(_cursorIndexOfParamString_2);
          final Boolean _tmpHasFlexParam_2;
          final Integer _tmp_24;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam_2)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfHasFlexParam_2);
          }
          if (_tmp_24 == null) {
            _tmpHasFlexParam_2 = null;
          } else {
            _tmpHasFlexParam_2 = _tmp_24 != 0;
          }
          final boolean _tmpIsEventBlocked_2;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfIsEventBlocked_2);
          _tmpIsEventBlocked_2 = _tmp_25 != 0;
          final boolean _tmpIsEventFinished_2;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfIsEventFinished_2);
          _tmpIsEventFinished_2 = _tmp_26 != 0;
          final boolean _tmpIsQuoteBlocked_2;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_2);
          _tmpIsQuoteBlocked_2 = _tmp_27 != 0;
          final boolean _tmpIsQuoteRemoved_2;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_2);
          _tmpIsQuoteRemoved_2 = _tmp_28 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo_2;
          final byte[] _tmp_29;
          _tmp_29 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_2);
          _tmpAnalyticsInfo_2 = __couponDbConverters.byteArrayToBetSource(_tmp_29);
          _tmpActualCouponItem = new CouponItem(_tmpLineType_2,_tmpDisciplineID_2,_tmpRootEventID_2,_tmpEventID_2,_tmpEventName_2,_tmpScore_2,_tmpIsScoreHiddenFromUser_2,_tmpStartTimeMillis_2,_tmpLiveTimer_2,_tmpQuoteID_2,_tmpQuoteName_2,_tmpQuoteValue_2,_tmpParamValue_2,_tmpParamString_2,_tmpHasFlexParam_2,_tmpIsEventBlocked_2,_tmpIsEventFinished_2,_tmpIsQuoteBlocked_2,_tmpIsQuoteRemoved_2,_tmpAnalyticsInfo_2);
        }
        // Only one entity is built even when more rows matched.
        _result = new CouponItemEntity(_tmpCreatedTimestamp,_tmpLastModifiedTimestamp,_tmpUserAcceptedCouponItem,_tmpLastAcceptedCouponItem,_tmpActualCouponItem);
      } else {
        // No matching row yields null, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are released before returning, on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maybe that looks up the earliest-created row whose lastAcc_rootEventID equals rootEventId. It
   * queries once per subscription and does not watch the table; when no row matches, call returns
   * null, which Maybe.fromCallable turns into completion without a value.
   */
  @Override
  public Maybe<CouponItemEntity> rxFindByRootEventId(final int rootEventId) {
    final String _sql = "SELECT * FROM cart WHERE lastAcc_rootEventID = ? ORDER BY createdTimestamp";
    // The id is bound when the Maybe is built, not on subscribe, so every subscription of this
    // Maybe searches for the same rootEventId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rootEventId);
    // The query only executes when call runs, on the subscribing thread unless a scheduler is
    // applied.
    return Maybe.fromCallable(new Callable<CouponItemEntity>() {
      @Override
      public CouponItemEntity call() throws Exception {
        // The bound query object is reused on each subscription, while a new cursor is opened per
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
          final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
          final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_lineType");
          final int _cursorIndexOfDisciplineID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_disciplineID");
          final int _cursorIndexOfRootEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_rootEventID");
          final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventID");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventName");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_score");
          final int _cursorIndexOfIsScoreHiddenFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isScoreHiddenFromUser");
          final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_startTimeMillis");
          final int _cursorIndexOfLiveTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_liveTimer");
          final int _cursorIndexOfQuoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteID");
          final int _cursorIndexOfQuoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteName");
          final int _cursorIndexOfQuoteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteValue");
          final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramValue");
          final int _cursorIndexOfParamString = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramString");
          final int _cursorIndexOfHasFlexParam = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_hasFlexParam");
          final int _cursorIndexOfIsEventBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventBlocked");
          final int _cursorIndexOfIsEventFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventFinished");
          final int _cursorIndexOfIsQuoteBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteBlocked");
          final int _cursorIndexOfIsQuoteRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteRemoved");
          final int _cursorIndexOfAnalyticsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_analyticsInfo");
          final int _cursorIndexOfLineType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_lineType");
          final int _cursorIndexOfDisciplineID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_disciplineID");
          final int _cursorIndexOfRootEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_rootEventID");
          final int _cursorIndexOfEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventID");
          final int _cursorIndexOfEventName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventName");
          final int _cursorIndexOfScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_score");
          final int _cursorIndexOfIsScoreHiddenFromUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isScoreHiddenFromUser");
          final int _cursorIndexOfStartTimeMillis_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_startTimeMillis");
          final int _cursorIndexOfLiveTimer_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_liveTimer");
          final int _cursorIndexOfQuoteID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteID");
          final int _cursorIndexOfQuoteName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteName");
          final int _cursorIndexOfQuoteValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteValue");
          final int _cursorIndexOfParamValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramValue");
          final int _cursorIndexOfParamString_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramString");
          final int _cursorIndexOfHasFlexParam_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_hasFlexParam");
          final int _cursorIndexOfIsEventBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventBlocked");
          final int _cursorIndexOfIsEventFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventFinished");
          final int _cursorIndexOfIsQuoteBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteBlocked");
          final int _cursorIndexOfIsQuoteRemoved_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteRemoved");
          final int _cursorIndexOfAnalyticsInfo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_analyticsInfo");
          final int _cursorIndexOfLineType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_lineType");
          final int _cursorIndexOfDisciplineID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_disciplineID");
          final int _cursorIndexOfRootEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_rootEventID");
          final int _cursorIndexOfEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventID");
          final int _cursorIndexOfEventName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventName");
          final int _cursorIndexOfScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_score");
          final int _cursorIndexOfIsScoreHiddenFromUser_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isScoreHiddenFromUser");
          final int _cursorIndexOfStartTimeMillis_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_startTimeMillis");
          final int _cursorIndexOfLiveTimer_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_liveTimer");
          final int _cursorIndexOfQuoteID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteID");
          final int _cursorIndexOfQuoteName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteName");
          final int _cursorIndexOfQuoteValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteValue");
          final int _cursorIndexOfParamValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramValue");
          final int _cursorIndexOfParamString_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramString");
          final int _cursorIndexOfHasFlexParam_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_hasFlexParam");
          final int _cursorIndexOfIsEventBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventBlocked");
          final int _cursorIndexOfIsEventFinished_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventFinished");
          final int _cursorIndexOfIsQuoteBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteBlocked");
          final int _cursorIndexOfIsQuoteRemoved_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteRemoved");
          final int _cursorIndexOfAnalyticsInfo_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_analyticsInfo");
          final CouponItemEntity _result;
          // Only the first row, the oldest by createdTimestamp, is mapped.
          if(_cursor.moveToFirst()) {
            final long _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
            final long _tmpLastModifiedTimestamp;
            _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
            final CouponItem _tmpUserAcceptedCouponItem;
            // The user-accepted snapshot is rebuilt or left null by the same all-NULL rule as
            // everywhere else in this class.
            if (((_cursor.isNull(_cursorIndexOfLineType) && _cursor.isNull(_cursorIndexOfDisciplineID)) && _cursor.isNull(_cursorIndexOfRootEventID)) && (_cursor.isNull(_cursorIndexOfEventID) && _cursor.isNull(_cursorIndexOfEventName)) && (_cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfLiveTimer)) && (_cursor.isNull(_cursorIndexOfQuoteID) && _cursor.isNull(_cursorIndexOfQuoteName)) && (_cursor.isNull(_cursorIndexOfQuoteValue) && _cursor.isNull(_cursorIndexOfParamValue)) && (_cursor.isNull(_cursorIndexOfParamString) && _cursor.isNull(_cursorIndexOfHasFlexParam)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked) && _cursor.isNull(_cursorIndexOfIsEventFinished)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo)) {
              _tmpUserAcceptedCouponItem = null;
            } else {
              final LineType _tmpLineType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfLineType);
              _tmpLineType = __couponDbConverters.intToLineType(_tmp);
              final int _tmpDisciplineID;
              _tmpDisciplineID = _cursor.getInt(_cursorIndexOfDisciplineID);
              final int _tmpRootEventID;
              _tmpRootEventID = _cursor.getInt(_cursorIndexOfRootEventID);
              final int _tmpEventID;
              _tmpEventID = _cursor.getInt(_cursorIndexOfEventID);
              final String _tmpEventName;
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
              final Pair<Integer, Integer> _tmpScore;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfScore);
              _tmpScore = __couponDbConverters.stringToScore(_tmp_1);
              final boolean _tmpIsScoreHiddenFromUser;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser);
              _tmpIsScoreHiddenFromUser = _tmp_2 != 0;
              final Long _tmpStartTimeMillis;
              if (_cursor.isNull(_cursorIndexOfStartTimeMillis)) {
                _tmpStartTimeMillis = null;
              } else {
                _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
              }
              final LiveTimer _tmpLiveTimer;
              final byte[] _tmp_3;
              _tmp_3 = _cursor.getBlob(_cursorIndexOfLiveTimer);
              _tmpLiveTimer = __couponDbConverters.byteArrayToLiveTimer(_tmp_3);
              final int _tmpQuoteID;
              _tmpQuoteID = _cursor.getInt(_cursorIndexOfQuoteID);
              final String _tmpQuoteName;
              _tmpQuoteName = _cursor.getString(_cursorIndexOfQuoteName);
              final double _tmpQuoteValue;
              _tmpQuoteValue = _cursor.getDouble(_cursorIndexOfQuoteValue);
              final Integer _tmpParamValue;
              if (_cursor.isNull(_cursorIndexOfParamValue)) {
                _tmpParamValue = null;
              } else {
                _tmpParamValue = _cursor.getInt(_cursorIndexOfParamValue);
              }
              final String _tmpParamString;
              _tmpParamString = _cursor.getString(_cursorIndexOfParamString);
              final Boolean _tmpHasFlexParam;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfHasFlexParam)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasFlexParam);
              }
              if (_tmp_4 == null) {
                _tmpHasFlexParam = null;
              } else {
                _tmpHasFlexParam = _tmp_4 != 0;
              }
              final boolean _tmpIsEventBlocked;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEventBlocked);
              _tmpIsEventBlocked = _tmp_5 != 0;
              final boolean _tmpIsEventFinished;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsEventFinished);
              _tmpIsEventFinished = _tmp_6 != 0;
              final boolean _tmpIsQuoteBlocked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked);
              _tmpIsQuoteBlocked = _tmp_7 != 0;
              final boolean _tmpIsQuoteRemoved;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved);
              _tmpIsQuoteRemoved = _tmp_8 != 0;
              final BetAnalyticsInfo _tmpAnalyticsInfo;
              final byte[] _tmp_9;
              _tmp_9 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo);
              _tmpAnalyticsInfo = __couponDbConverters.byteArrayToBetSource(_tmp_9);
              _tmpUserAcceptedCouponItem = new CouponItem(_tmpLineType,_tmpDisciplineID,_tmpRootEventID,_tmpEventID,_tmpEventName,_tmpScore,_tmpIsScoreHiddenFromUser,_tmpStartTimeMillis,_tmpLiveTimer,_tmpQuoteID,_tmpQuoteName,_tmpQuoteValue,_tmpParamValue,_tmpParamString,_tmpHasFlexParam,_tmpIsEventBlocked,_tmpIsEventFinished,_tmpIsQuoteBlocked,_tmpIsQuoteRemoved,_tmpAnalyticsInfo);
            }
            final CouponItem _tmpLastAcceptedCouponItem;
            // Because the row matched on lastAcc_rootEventID, at least that column is not NULL, so
            // the last-accepted snapshot of the found row is never null.
            if (((_cursor.isNull(_cursorIndexOfLineType_1) && _cursor.isNull(_cursorIndexOfDisciplineID_1)) && _cursor.isNull(_cursorIndexOfRootEventID_1)) && (_cursor.isNull(_cursorIndexOfEventID_1) && _cursor.isNull(_cursorIndexOfEventName_1)) && (_cursor.isNull(_cursorIndexOfScore_1) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_1)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_1) && _cursor.isNull(_cursorIndexOfLiveTimer_1)) && (_cursor.isNull(_cursorIndexOfQuoteID_1) && _cursor.isNull(_cursorIndexOfQuoteName_1)) && (_cursor.isNull(_cursorIndexOfQuoteValue_1) && _cursor.isNull(_cursorIndexOfParamValue_1)) && (_cursor.isNull(_cursorIndexOfParamString_1) && _cursor.isNull(_cursorIndexOfHasFlexParam_1)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_1) && _cursor.isNull(_cursorIndexOfIsEventFinished_1)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_1) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_1)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_1)) {
              _tmpLastAcceptedCouponItem = null;
            } else {
              final LineType _tmpLineType_1;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfLineType_1);
              _tmpLineType_1 = __couponDbConverters.intToLineType(_tmp_10);
              final int _tmpDisciplineID_1;
              _tmpDisciplineID_1 = _cursor.getInt(_cursorIndexOfDisciplineID_1);
              final int _tmpRootEventID_1;
              _tmpRootEventID_1 = _cursor.getInt(_cursorIndexOfRootEventID_1);
              final int _tmpEventID_1;
              _tmpEventID_1 = _cursor.getInt(_cursorIndexOfEventID_1);
              final String _tmpEventName_1;
              _tmpEventName_1 = _cursor.getString(_cursorIndexOfEventName_1);
              final Pair<Integer, Integer> _tmpScore_1;
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfScore_1);
              _tmpScore_1 = __couponDbConverters.stringToScore(_tmp_11);
              final boolean _tmpIsScoreHiddenFromUser_1;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_1);
              _tmpIsScoreHiddenFromUser_1 = _tmp_12 != 0;
              final Long _tmpStartTimeMillis_1;
              if (_cursor.isNull(_cursorIndexOfStartTimeMillis_1)) {
                _tmpStartTimeMillis_1 = null;
              } else {
                _tmpStartTimeMillis_1 = _cursor.getLong(_cursorIndexOfStartTimeMillis_1);
              }
              final LiveTimer _tmpLiveTimer_1;
              final byte[] _tmp_13;
              _tmp_13 = _cursor.getBlob(_cursorIndexOfLiveTimer_1);
              _tmpLiveTimer_1 = __couponDbConverters.byteArrayToLiveTimer(_tmp_13);
              final int _tmpQuoteID_1;
              _tmpQuoteID_1 = _cursor.getInt(_cursorIndexOfQuoteID_1);
              final String _tmpQuoteName_1;
              _tmpQuoteName_1 = _cursor.getString(_cursorIndexOfQuoteName_1);
              final double _tmpQuoteValue_1;
              _tmpQuoteValue_1 = _cursor.getDouble(_cursorIndexOfQuoteValue_1);
              final Integer _tmpParamValue_1;
              if (_cursor.isNull(_cursorIndexOfParamValue_1)) {
                _tmpParamValue_1 = null;
              } else {
                _tmpParamValue_1 = _cursor.getInt(_cursorIndexOfParamValue_1);
              }
              final String _tmpParamString_1;
              _tmpParamString_1 = _cursor.getString(_cursorIndexOfParamString_1);
              final Boolean _tmpHasFlexParam_1;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfHasFlexParam_1)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlexParam_1);
              }
              if (_tmp_14 == null) {
                _tmpHasFlexParam_1 = null;
              } else {
                _tmpHasFlexParam_1 = _tmp_14 != 0;
              }
              final boolean _tmpIsEventBlocked_1;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsEventBlocked_1);
              _tmpIsEventBlocked_1 = _tmp_15 != 0;
              final boolean _tmpIsEventFinished_1;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsEventFinished_1);
              _tmpIsEventFinished_1 = _tmp_16 != 0;
              final boolean _tmpIsQuoteBlocked_1;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_1);
              _tmpIsQuoteBlocked_1 = _tmp_17 != 0;
              final boolean _tmpIsQuoteRemoved_1;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_1);
              _tmpIsQuoteRemoved_1 = _tmp_18 != 0;
              final BetAnalyticsInfo _tmpAnalyticsInfo_1;
              final byte[] _tmp_19;
              _tmp_19 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_1);
              _tmpAnalyticsInfo_1 = __couponDbConverters.byteArrayToBetSource(_tmp_19);
              _tmpLastAcceptedCouponItem = new CouponItem(_tmpLineType_1,_tmpDisciplineID_1,_tmpRootEventID_1,_tmpEventID_1,_tmpEventName_1,_tmpScore_1,_tmpIsScoreHiddenFromUser_1,_tmpStartTimeMillis_1,_tmpLiveTimer_1,_tmpQuoteID_1,_tmpQuoteName_1,_tmpQuoteValue_1,_tmpParamValue_1,_tmpParamString_1,_tmpHasFlexParam_1,_tmpIsEventBlocked_1,_tmpIsEventFinished_1,_tmpIsQuoteBlocked_1,_tmpIsQuoteRemoved_1,_tmpAnalyticsInfo_1);
            }
            final CouponItem _tmpActualCouponItem;
            // The actual snapshot follows the same rule with the _2 column indexes.
            if (((_cursor.isNull(_cursorIndexOfLineType_2) && _cursor.isNull(_cursorIndexOfDisciplineID_2)) && _cursor.isNull(_cursorIndexOfRootEventID_2)) && (_cursor.isNull(_cursorIndexOfEventID_2) && _cursor.isNull(_cursorIndexOfEventName_2)) && (_cursor.isNull(_cursorIndexOfScore_2) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_2)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_2) && _cursor.isNull(_cursorIndexOfLiveTimer_2)) && (_cursor.isNull(_cursorIndexOfQuoteID_2) && _cursor.isNull(_cursorIndexOfQuoteName_2)) && (_cursor.isNull(_cursorIndexOfQuoteValue_2) && _cursor.isNull(_cursorIndexOfParamValue_2)) && (_cursor.isNull(_cursorIndexOfParamString_2) && _cursor.isNull(_cursorIndexOfHasFlexParam_2)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_2) && _cursor.isNull(_cursorIndexOfIsEventFinished_2)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_2) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_2)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_2)) {
              _tmpActualCouponItem = null;
            } else {
              final LineType _tmpLineType_2;
              final int _tmp_20;
              _tmp_20 = _cursor.getInt(_cursorIndexOfLineType_2);
              _tmpLineType_2 = __couponDbConverters.intToLineType(_tmp_20);
              final int _tmpDisciplineID_2;
              _tmpDisciplineID_2 = _cursor.getInt(_cursorIndexOfDisciplineID_2);
              final int _tmpRootEventID_2;
              _tmpRootEventID_2 = _cursor.getInt(_cursorIndexOfRootEventID_2);
              final int _tmpEventID_2;
              _tmpEventID_2 = _cursor.getInt(_cursorIndexOfEventID_2);
              final String _tmpEventName_2;
              _tmpEventName_2 = _cursor.getString(_cursorIndexOfEventName_2);
              final Pair<Integer, Integer> _tmpScore_2;
              final String _tmp_21;
              _tmp_21 = _cursor.getString(_cursorIndexOfScore_2);
              _tmpScore_2 = __couponDbConverters.stringToScore(_tmp_21);
              final boolean _tmpIsScoreHiddenFromUser_2;
              final int _tmp_22;
              _tmp_22 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_2);
              _tmpIsScoreHiddenFromUser_2 = _tmp_22 != 0;
              final Long _tmpStartTimeMillis_2;
              if (_cursor.isNull(_cursorIndexOfStartTimeMillis_2)) {
                _tmpStartTimeMillis_2 = null;
              } else {
                _tmpStartTimeMillis_2 = _cursor.getLong(_cursorIndexOfStartTimeMillis_2);
              }
              final LiveTimer _tmpLiveTimer_2;
              final byte[] _tmp_23;
              _tmp_23 = _cursor.getBlob(_cursorIndexOfLiveTimer_2);
              _tmpLiveTimer_2 = __couponDbConverters.byteArrayToLiveTimer(_tmp_23);
              final int _tmpQuoteID_2;
              _tmpQuoteID_2 = _cursor.getInt(_cursorIndexOfQuoteID_2);
              final String _tmpQuoteName_2;
              _tmpQuoteName_2 = _cursor.getString(_cursorIndexOfQuoteName_2);
              final double _tmpQuoteValue_2;
              _tmpQuoteValue_2 = _cursor.getDouble(_cursorIndexOfQuoteValue_2);
              final Integer _tmpParamValue_2;
              if (_cursor.isNull(_cursorIndexOfParamValue_2)) {
                _tmpParamValue_2 = null;
              } else {
                _tmpParamValue_2 = _cursor.getInt(_cursorIndexOfParamValue_2);
              }
              final String _tmpParamString_2;
              _tmpParamString_2 = _cursor.getString(_cursorIndexOfParamString_2);
              final Boolean _tmpHasFlexParam_2;
              final Integer _tmp_24;
              if (_cursor.isNull(_cursorIndexOfHasFlexParam_2)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getInt(_cursorIndexOfHasFlexParam_2);
              }
              if (_tmp_24 == null) {
                _tmpHasFlexParam_2 = null;
              } else {
                _tmpHasFlexParam_2 = _tmp_24 != 0;
              }
              final boolean _tmpIsEventBlocked_2;
              final int _tmp_25;
              _tmp_25 = _cursor.getInt(_cursorIndexOfIsEventBlocked_2);
              _tmpIsEventBlocked_2 = _tmp_25 != 0;
              final boolean _tmpIsEventFinished_2;
              final int _tmp_26;
              _tmp_26 = _cursor.getInt(_cursorIndexOfIsEventFinished_2);
              _tmpIsEventFinished_2 = _tmp_26 != 0;
              final boolean _tmpIsQuoteBlocked_2;
              final int _tmp_27;
              _tmp_27 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_2);
              _tmpIsQuoteBlocked_2 = _tmp_27 != 0;
              final boolean _tmpIsQuoteRemoved_2;
              final int _tmp_28;
              _tmp_28 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_2);
              _tmpIsQuoteRemoved_2 = _tmp_28 != 0;
              final BetAnalyticsInfo _tmpAnalyticsInfo_2;
              final byte[] _tmp_29;
              _tmp_29 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_2);
              _tmpAnalyticsInfo_2 = __couponDbConverters.byteArrayToBetSource(_tmp_29);
              _tmpActualCouponItem = new CouponItem(_tmpLineType_2,_tmpDisciplineID_2,_tmpRootEventID_2,_tmpEventID_2,_tmpEventName_2,_tmpScore_2,_tmpIsScoreHiddenFromUser_2,_tmpStartTimeMillis_2,_tmpLiveTimer_2,_tmpQuoteID_2,_tmpQuoteName_2,_tmpQuoteValue_2,_tmpParamValue_2,_tmpParamString_2,_tmpHasFlexParam_2,_tmpIsEventBlocked_2,_tmpIsEventFinished_2,_tmpIsQuoteBlocked_2,_tmpIsQuoteRemoved_2,_tmpAnalyticsInfo_2);
            }
            // The entity pairs the two row timestamps with the three snapshots read above.
            _result = new CouponItemEntity(_tmpCreatedTimestamp,_tmpLastModifiedTimestamp,_tmpUserAcceptedCouponItem,_tmpLastAcceptedCouponItem,_tmpActualCouponItem);
          } else {
            // A null here is not emitted as a value; the Maybe completes empty instead.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query is released in finalize.
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is garbage collected, since resubscribing runs
      // call again with the same bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of rxFindByRootEventId that returns null instead of completing empty.
   * removeCouponItem matches userAcc_rootEventID, so a row found here through its last-accepted
   * root event may not be among the rows that call would delete.
   */
  @Override
  public CouponItemEntity findByRootEventId(final int rootEventId) {
    // Rows match on the last-accepted root event ID and are ordered oldest first, so the oldest
    // match is the one returned.
    final String _sql = "SELECT * FROM cart WHERE lastAcc_rootEventID = ? ORDER BY createdTimestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int rootEventId is widened to long and fills the only placeholder.
    _statement.bindLong(_argIndex, rootEventId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
      final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
      final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_lineType");
      final int _cursorIndexOfDisciplineID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_disciplineID");
      final int _cursorIndexOfRootEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_rootEventID");
      final int _cursorIndexOfEventID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventID");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_eventName");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_score");
      final int _cursorIndexOfIsScoreHiddenFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_startTimeMillis");
      final int _cursorIndexOfLiveTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_liveTimer");
      final int _cursorIndexOfQuoteID = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteID");
      final int _cursorIndexOfQuoteName = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteName");
      final int _cursorIndexOfQuoteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_quoteValue");
      final int _cursorIndexOfParamValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramValue");
      final int _cursorIndexOfParamString = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_paramString");
      final int _cursorIndexOfHasFlexParam = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventBlocked");
      final int _cursorIndexOfIsEventFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "userAcc_analyticsInfo");
      final int _cursorIndexOfLineType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_lineType");
      final int _cursorIndexOfDisciplineID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_disciplineID");
      final int _cursorIndexOfRootEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_rootEventID");
      final int _cursorIndexOfEventID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventID");
      final int _cursorIndexOfEventName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_eventName");
      final int _cursorIndexOfScore_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_score");
      final int _cursorIndexOfIsScoreHiddenFromUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_startTimeMillis");
      final int _cursorIndexOfLiveTimer_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_liveTimer");
      final int _cursorIndexOfQuoteID_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteID");
      final int _cursorIndexOfQuoteName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteName");
      final int _cursorIndexOfQuoteValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_quoteValue");
      final int _cursorIndexOfParamValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramValue");
      final int _cursorIndexOfParamString_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_paramString");
      final int _cursorIndexOfHasFlexParam_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventBlocked");
      final int _cursorIndexOfIsEventFinished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAcc_analyticsInfo");
      final int _cursorIndexOfLineType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_lineType");
      final int _cursorIndexOfDisciplineID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_disciplineID");
      final int _cursorIndexOfRootEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_rootEventID");
      final int _cursorIndexOfEventID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventID");
      final int _cursorIndexOfEventName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_eventName");
      final int _cursorIndexOfScore_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_score");
      final int _cursorIndexOfIsScoreHiddenFromUser_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isScoreHiddenFromUser");
      final int _cursorIndexOfStartTimeMillis_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_startTimeMillis");
      final int _cursorIndexOfLiveTimer_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_liveTimer");
      final int _cursorIndexOfQuoteID_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteID");
      final int _cursorIndexOfQuoteName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteName");
      final int _cursorIndexOfQuoteValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_quoteValue");
      final int _cursorIndexOfParamValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramValue");
      final int _cursorIndexOfParamString_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_paramString");
      final int _cursorIndexOfHasFlexParam_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_hasFlexParam");
      final int _cursorIndexOfIsEventBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventBlocked");
      final int _cursorIndexOfIsEventFinished_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isEventFinished");
      final int _cursorIndexOfIsQuoteBlocked_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteBlocked");
      final int _cursorIndexOfIsQuoteRemoved_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_isQuoteRemoved");
      final int _cursorIndexOfAnalyticsInfo_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "actual_analyticsInfo");
      final CouponItemEntity _result;
      // An empty result skips the mapping entirely and yields null.
      if(_cursor.moveToFirst()) {
        final long _tmpCreatedTimestamp;
        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
        final long _tmpLastModifiedTimestamp;
        _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
        final CouponItem _tmpUserAcceptedCouponItem;
        // A row written with a null user-accepted snapshot comes back with null here even though
        // it matched on the lastAcc_ run.
        if (((_cursor.isNull(_cursorIndexOfLineType) && _cursor.isNull(_cursorIndexOfDisciplineID)) && _cursor.isNull(_cursorIndexOfRootEventID)) && (_cursor.isNull(_cursorIndexOfEventID) && _cursor.isNull(_cursorIndexOfEventName)) && (_cursor.isNull(_cursorIndexOfScore) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfLiveTimer)) && (_cursor.isNull(_cursorIndexOfQuoteID) && _cursor.isNull(_cursorIndexOfQuoteName)) && (_cursor.isNull(_cursorIndexOfQuoteValue) && _cursor.isNull(_cursorIndexOfParamValue)) && (_cursor.isNull(_cursorIndexOfParamString) && _cursor.isNull(_cursorIndexOfHasFlexParam)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked) && _cursor.isNull(_cursorIndexOfIsEventFinished)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo)) {
          _tmpUserAcceptedCouponItem = null;
        } else {
          final LineType _tmpLineType;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfLineType);
          _tmpLineType = __couponDbConverters.intToLineType(_tmp);
          final int _tmpDisciplineID;
          _tmpDisciplineID = _cursor.getInt(_cursorIndexOfDisciplineID);
          final int _tmpRootEventID;
          _tmpRootEventID = _cursor.getInt(_cursorIndexOfRootEventID);
          final int _tmpEventID;
          _tmpEventID = _cursor.getInt(_cursorIndexOfEventID);
          final String _tmpEventName;
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          final Pair<Integer, Integer> _tmpScore;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfScore);
          _tmpScore = __couponDbConverters.stringToScore(_tmp_1);
          final boolean _tmpIsScoreHiddenFromUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser);
          _tmpIsScoreHiddenFromUser = _tmp_2 != 0;
          final Long _tmpStartTimeMillis;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis)) {
            _tmpStartTimeMillis = null;
          } else {
            _tmpStartTimeMillis = _cursor.getLong(_cursorIndexOfStartTimeMillis);
          }
          final LiveTimer _tmpLiveTimer;
          final byte[] _tmp_3;
          _tmp_3 = _cursor.getBlob(_cursorIndexOfLiveTimer);
          _tmpLiveTimer = __couponDbConverters.byteArrayToLiveTimer(_tmp_3);
          final int _tmpQuoteID;
          _tmpQuoteID = _cursor.getInt(_cursorIndexOfQuoteID);
          final String _tmpQuoteName;
          _tmpQuoteName = _cursor.getString(_cursorIndexOfQuoteName);
          final double _tmpQuoteValue;
          _tmpQuoteValue = _cursor.getDouble(_cursorIndexOfQuoteValue);
          final Integer _tmpParamValue;
          if (_cursor.isNull(_cursorIndexOfParamValue)) {
            _tmpParamValue = null;
          } else {
            _tmpParamValue = _cursor.getInt(_cursorIndexOfParamValue);
          }
          final String _tmpParamString;
          _tmpParamString = _cursor.getString(_cursorIndexOfParamString);
          final Boolean _tmpHasFlexParam;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasFlexParam);
          }
          if (_tmp_4 == null) {
            _tmpHasFlexParam = null;
          } else {
            _tmpHasFlexParam = _tmp_4 != 0;
          }
          final boolean _tmpIsEventBlocked;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsEventBlocked);
          _tmpIsEventBlocked = _tmp_5 != 0;
          final boolean _tmpIsEventFinished;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsEventFinished);
          _tmpIsEventFinished = _tmp_6 != 0;
          final boolean _tmpIsQuoteBlocked;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked);
          _tmpIsQuoteBlocked = _tmp_7 != 0;
          final boolean _tmpIsQuoteRemoved;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved);
          _tmpIsQuoteRemoved = _tmp_8 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo;
          final byte[] _tmp_9;
          _tmp_9 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo);
          _tmpAnalyticsInfo = __couponDbConverters.byteArrayToBetSource(_tmp_9);
          _tmpUserAcceptedCouponItem = new CouponItem(_tmpLineType,_tmpDisciplineID,_tmpRootEventID,_tmpEventID,_tmpEventName,_tmpScore,_tmpIsScoreHiddenFromUser,_tmpStartTimeMillis,_tmpLiveTimer,_tmpQuoteID,_tmpQuoteName,_tmpQuoteValue,_tmpParamValue,_tmpParamString,_tmpHasFlexParam,_tmpIsEventBlocked,_tmpIsEventFinished,_tmpIsQuoteBlocked,_tmpIsQuoteRemoved,_tmpAnalyticsInfo);
        }
        final CouponItem _tmpLastAcceptedCouponItem;
        // The matched lastAcc_rootEventID is not NULL, so this test fails for the found row and
        // the last-accepted snapshot is rebuilt.
        if (((_cursor.isNull(_cursorIndexOfLineType_1) && _cursor.isNull(_cursorIndexOfDisciplineID_1)) && _cursor.isNull(_cursorIndexOfRootEventID_1)) && (_cursor.isNull(_cursorIndexOfEventID_1) && _cursor.isNull(_cursorIndexOfEventName_1)) && (_cursor.isNull(_cursorIndexOfScore_1) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_1)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_1) && _cursor.isNull(_cursorIndexOfLiveTimer_1)) && (_cursor.isNull(_cursorIndexOfQuoteID_1) && _cursor.isNull(_cursorIndexOfQuoteName_1)) && (_cursor.isNull(_cursorIndexOfQuoteValue_1) && _cursor.isNull(_cursorIndexOfParamValue_1)) && (_cursor.isNull(_cursorIndexOfParamString_1) && _cursor.isNull(_cursorIndexOfHasFlexParam_1)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_1) && _cursor.isNull(_cursorIndexOfIsEventFinished_1)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_1) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_1)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_1)) {
          _tmpLastAcceptedCouponItem = null;
        } else {
          final LineType _tmpLineType_1;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfLineType_1);
          _tmpLineType_1 = __couponDbConverters.intToLineType(_tmp_10);
          final int _tmpDisciplineID_1;
          _tmpDisciplineID_1 = _cursor.getInt(_cursorIndexOfDisciplineID_1);
          final int _tmpRootEventID_1;
          // For the returned row this equals the rootEventId argument, because it is read from the
          // column the WHERE clause compared.
          _tmpRootEventID_1 = _cursor.getInt(_cursorIndexOfRootEventID_1);
          final int _tmpEventID_1;
          _tmpEventID_1 = _cursor.getInt(_cursorIndexOfEventID_1);
          final String _tmpEventName_1;
          _tmpEventName_1 = _cursor.getString(_cursorIndexOfEventName_1);
          final Pair<Integer, Integer> _tmpScore_1;
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfScore_1);
          _tmpScore_1 = __couponDbConverters.stringToScore(_tmp_11);
          final boolean _tmpIsScoreHiddenFromUser_1;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_1);
          _tmpIsScoreHiddenFromUser_1 = _tmp_12 != 0;
          final Long _tmpStartTimeMillis_1;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis_1)) {
            _tmpStartTimeMillis_1 = null;
          } else {
            _tmpStartTimeMillis_1 = _cursor.getLong(_cursorIndexOfStartTimeMillis_1);
          }
          final LiveTimer _tmpLiveTimer_1;
          final byte[] _tmp_13;
          _tmp_13 = _cursor.getBlob(_cursorIndexOfLiveTimer_1);
          _tmpLiveTimer_1 = __couponDbConverters.byteArrayToLiveTimer(_tmp_13);
          final int _tmpQuoteID_1;
          _tmpQuoteID_1 = _cursor.getInt(_cursorIndexOfQuoteID_1);
          final String _tmpQuoteName_1;
          _tmpQuoteName_1 = _cursor.getString(_cursorIndexOfQuoteName_1);
          final double _tmpQuoteValue_1;
          _tmpQuoteValue_1 = _cursor.getDouble(_cursorIndexOfQuoteValue_1);
          final Integer _tmpParamValue_1;
          if (_cursor.isNull(_cursorIndexOfParamValue_1)) {
            _tmpParamValue_1 = null;
          } else {
            _tmpParamValue_1 = _cursor.getInt(_cursorIndexOfParamValue_1);
          }
          final String _tmpParamString_1;
          _tmpParamString_1 = _cursor.getString(_cursorIndexOfParamString_1);
          final Boolean _tmpHasFlexParam_1;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam_1)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasFlexParam_1);
          }
          if (_tmp_14 == null) {
            _tmpHasFlexParam_1 = null;
          } else {
            _tmpHasFlexParam_1 = _tmp_14 != 0;
          }
          final boolean _tmpIsEventBlocked_1;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsEventBlocked_1);
          _tmpIsEventBlocked_1 = _tmp_15 != 0;
          final boolean _tmpIsEventFinished_1;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsEventFinished_1);
          _tmpIsEventFinished_1 = _tmp_16 != 0;
          final boolean _tmpIsQuoteBlocked_1;
          final int _tmp_17;
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_1);
          _tmpIsQuoteBlocked_1 = _tmp_17 != 0;
          final boolean _tmpIsQuoteRemoved_1;
          final int _tmp_18;
          _tmp_18 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_1);
          _tmpIsQuoteRemoved_1 = _tmp_18 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo_1;
          final byte[] _tmp_19;
          _tmp_19 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_1);
          _tmpAnalyticsInfo_1 = __couponDbConverters.byteArrayToBetSource(_tmp_19);
          _tmpLastAcceptedCouponItem = new CouponItem(_tmpLineType_1,_tmpDisciplineID_1,_tmpRootEventID_1,_tmpEventID_1,_tmpEventName_1,_tmpScore_1,_tmpIsScoreHiddenFromUser_1,_tmpStartTimeMillis_1,_tmpLiveTimer_1,_tmpQuoteID_1,_tmpQuoteName_1,_tmpQuoteValue_1,_tmpParamValue_1,_tmpParamString_1,_tmpHasFlexParam_1,_tmpIsEventBlocked_1,_tmpIsEventFinished_1,_tmpIsQuoteBlocked_1,_tmpIsQuoteRemoved_1,_tmpAnalyticsInfo_1);
        }
        final CouponItem _tmpActualCouponItem;
        // The actual snapshot may still be null for the found row if it was stored that way.
        if (((_cursor.isNull(_cursorIndexOfLineType_2) && _cursor.isNull(_cursorIndexOfDisciplineID_2)) && _cursor.isNull(_cursorIndexOfRootEventID_2)) && (_cursor.isNull(_cursorIndexOfEventID_2) && _cursor.isNull(_cursorIndexOfEventName_2)) && (_cursor.isNull(_cursorIndexOfScore_2) && _cursor.isNull(_cursorIndexOfIsScoreHiddenFromUser_2)) && (_cursor.isNull(_cursorIndexOfStartTimeMillis_2) && _cursor.isNull(_cursorIndexOfLiveTimer_2)) && (_cursor.isNull(_cursorIndexOfQuoteID_2) && _cursor.isNull(_cursorIndexOfQuoteName_2)) && (_cursor.isNull(_cursorIndexOfQuoteValue_2) && _cursor.isNull(_cursorIndexOfParamValue_2)) && (_cursor.isNull(_cursorIndexOfParamString_2) && _cursor.isNull(_cursorIndexOfHasFlexParam_2)) && (_cursor.isNull(_cursorIndexOfIsEventBlocked_2) && _cursor.isNull(_cursorIndexOfIsEventFinished_2)) && (_cursor.isNull(_cursorIndexOfIsQuoteBlocked_2) && _cursor.isNull(_cursorIndexOfIsQuoteRemoved_2)) && _cursor.isNull(_cursorIndexOfAnalyticsInfo_2)) {
          _tmpActualCouponItem = null;
        } else {
          final LineType _tmpLineType_2;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfLineType_2);
          _tmpLineType_2 = __couponDbConverters.intToLineType(_tmp_20);
          final int _tmpDisciplineID_2;
          _tmpDisciplineID_2 = _cursor.getInt(_cursorIndexOfDisciplineID_2);
          final int _tmpRootEventID_2;
          _tmpRootEventID_2 = _cursor.getInt(_cursorIndexOfRootEventID_2);
          final int _tmpEventID_2;
          _tmpEventID_2 = _cursor.getInt(_cursorIndexOfEventID_2);
          final String _tmpEventName_2;
          _tmpEventName_2 = _cursor.getString(_cursorIndexOfEventName_2);
          final Pair<Integer, Integer> _tmpScore_2;
          final String _tmp_21;
          _tmp_21 = _cursor.getString(_cursorIndexOfScore_2);
          _tmpScore_2 = __couponDbConverters.stringToScore(_tmp_21);
          final boolean _tmpIsScoreHiddenFromUser_2;
          final int _tmp_22;
          _tmp_22 = _cursor.getInt(_cursorIndexOfIsScoreHiddenFromUser_2);
          _tmpIsScoreHiddenFromUser_2 = _tmp_22 != 0;
          final Long _tmpStartTimeMillis_2;
          if (_cursor.isNull(_cursorIndexOfStartTimeMillis_2)) {
            _tmpStartTimeMillis_2 = null;
          } else {
            _tmpStartTimeMillis_2 = _cursor.getLong(_cursorIndexOfStartTimeMillis_2);
          }
          final LiveTimer _tmpLiveTimer_2;
          final byte[] _tmp_23;
          _tmp_23 = _cursor.getBlob(_cursorIndexOfLiveTimer_2);
          _tmpLiveTimer_2 = __couponDbConverters.byteArrayToLiveTimer(_tmp_23);
          final int _tmpQuoteID_2;
          _tmpQuoteID_2 = _cursor.getInt(_cursorIndexOfQuoteID_2);
          final String _tmpQuoteName_2;
          _tmpQuoteName_2 = _cursor.getString(_cursorIndexOfQuoteName_2);
          final double _tmpQuoteValue_2;
          _tmpQuoteValue_2 = _cursor.getDouble(_cursorIndexOfQuoteValue_2);
          final Integer _tmpParamValue_2;
          if (_cursor.isNull(_cursorIndexOfParamValue_2)) {
            _tmpParamValue_2 = null;
          } else {
            _tmpParamValue_2 = _cursor.getInt(_cursorIndexOfParamValue_2);
          }
          final String _tmpParamString_2;
          _tmpParamString_2 = _cursor.getString(_cursorIndexOfParamString_2);
          final Boolean _tmpHasFlexParam_2;
          final Integer _tmp_24;
          if (_cursor.isNull(_cursorIndexOfHasFlexParam_2)) {
            _tmp_24 = null;
          } else {
            _tmp_24 = _cursor.getInt(_cursorIndexOfHasFlexParam_2);
          }
          if (_tmp_24 == null) {
            _tmpHasFlexParam_2 = null;
          } else {
            _tmpHasFlexParam_2 = _tmp_24 != 0;
          }
          final boolean _tmpIsEventBlocked_2;
          final int _tmp_25;
          _tmp_25 = _cursor.getInt(_cursorIndexOfIsEventBlocked_2);
          _tmpIsEventBlocked_2 = _tmp_25 != 0;
          final boolean _tmpIsEventFinished_2;
          final int _tmp_26;
          _tmp_26 = _cursor.getInt(_cursorIndexOfIsEventFinished_2);
          _tmpIsEventFinished_2 = _tmp_26 != 0;
          final boolean _tmpIsQuoteBlocked_2;
          final int _tmp_27;
          _tmp_27 = _cursor.getInt(_cursorIndexOfIsQuoteBlocked_2);
          _tmpIsQuoteBlocked_2 = _tmp_27 != 0;
          final boolean _tmpIsQuoteRemoved_2;
          final int _tmp_28;
          _tmp_28 = _cursor.getInt(_cursorIndexOfIsQuoteRemoved_2);
          _tmpIsQuoteRemoved_2 = _tmp_28 != 0;
          final BetAnalyticsInfo _tmpAnalyticsInfo_2;
          final byte[] _tmp_29;
          _tmp_29 = _cursor.getBlob(_cursorIndexOfAnalyticsInfo_2);
          _tmpAnalyticsInfo_2 = __couponDbConverters.byteArrayToBetSource(_tmp_29);
          _tmpActualCouponItem = new CouponItem(_tmpLineType_2,_tmpDisciplineID_2,_tmpRootEventID_2,_tmpEventID_2,_tmpEventName_2,_tmpScore_2,_tmpIsScoreHiddenFromUser_2,_tmpStartTimeMillis_2,_tmpLiveTimer_2,_tmpQuoteID_2,_tmpQuoteName_2,_tmpQuoteValue_2,_tmpParamValue_2,_tmpParamString_2,_tmpHasFlexParam_2,_tmpIsEventBlocked_2,_tmpIsEventFinished_2,_tmpIsQuoteBlocked_2,_tmpIsQuoteRemoved_2,_tmpAnalyticsInfo_2);
        }
        // One entity is returned even if several rows share the root event ID; the oldest wins
        // because of the ORDER BY.
        _result = new CouponItemEntity(_tmpCreatedTimestamp,_tmpLastModifiedTimestamp,_tmpUserAcceptedCouponItem,_tmpLastAcceptedCouponItem,_tmpActualCouponItem);
      } else {
        // Null signals that no row's last-accepted snapshot carries this root event ID.
        _result = null;
      }
      return _result;
    } finally {
      // Releasing the pooled query after closing the cursor makes it available for the next
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }
}
