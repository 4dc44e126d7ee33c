/*
 * Stores and reads favorite catalog-table keys in the favorite_catalog_table SQLite table through
 * Room. The constructor prepares an INSERT OR REPLACE adapter and a DELETE adapter, and both bind
 * the four key fields of CompositeFavoriteTableID in the same column order. addOrReplace and
 * remove each run one of these adapters inside its own transaction on the shared RoomDatabase.
 * rxAllItems returns an RxJava Observable that re-runs a full-table SELECT whenever Room marks
 * that table as changed, so writes made through addOrReplace and remove reach its subscribers.
 */
package com.meldalor.event.commons.domain.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldalor.event.api.domain.db.CompositeFavoriteTableID;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteCatalogTableDao_Impl extends FavoriteCatalogTableDao {
  /**
   * Shared with the owning database object; the transactions and the invalidation tracking that
   * drive rxAllItems both go through this instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompositeFavoriteTableID> __insertionAdapterOfCompositeFavoriteTableID;

  private final EntityDeletionOrUpdateAdapter<CompositeFavoriteTableID> __deletionAdapterOfCompositeFavoriteTableID;

  public FavoriteCatalogTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompositeFavoriteTableID = new EntityInsertionAdapter<CompositeFavoriteTableID>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, adding a key that already exists replaces that row instead of
        // failing on the primary key, so calling addOrReplace twice with equal values leaves one
        // row.
        return "INSERT OR REPLACE INTO `favorite_catalog_table` (`disciplineId`,`eventKindId`,`tableId`,`tabId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompositeFavoriteTableID value) {
        // Placeholders are 1-based and follow the column list in the query: disciplineId is bound
        // as a long, and each string is bound as text, or as SQL NULL when its getter returns
        // null.
        stmt.bindLong(1, value.getDisciplineId());
        if (value.getEventKindId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventKindId());
        }
        if (value.getTableId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTableId());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTabId());
        }
      }
    };
    this.__deletionAdapterOfCompositeFavoriteTableID = new EntityDeletionOrUpdateAdapter<CompositeFavoriteTableID>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_catalog_table` WHERE `disciplineId` = ? AND `eventKindId` = ? AND `tableId` = ? AND `tabId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompositeFavoriteTableID value) {
        // Binding order mirrors the insertion adapter, so a given item maps to the same four
        // columns in both statements.
        stmt.bindLong(1, value.getDisciplineId());
        if (value.getEventKindId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventKindId());
        }
        if (value.getTableId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTableId());
        }
        if (value.getTabId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTabId());
        }
      }
    };
  }

  @Override
  public void addOrReplace(final CompositeFavoriteTableID item) {
    // Room check that fails when this blocking call is made from inside a coroutine-based
    // (suspending) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompositeFavoriteTableID.insert(item);
      // Only this call makes endTransaction commit; if the insert throws, the finally block ends
      // the transaction without it and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final CompositeFavoriteTableID item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the rows whose four columns equal the item's values; when no row matches, the
      // table is left unchanged and no error is raised.
      __deletionAdapterOfCompositeFavoriteTableID.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<CompositeFavoriteTableID>> rxAllItems() {
    final String _sql = "SELECT * FROM favorite_catalog_table";
    // Takes a pooled statement with zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the table-name array tells Room which
    // table to watch, and each change to favorite_catalog_table runs the callable again and emits
    // a new list.
    return RxRoom.createObservable(__db, false, new String[]{"favorite_catalog_table"}, new Callable<List<CompositeFavoriteTableID>>() {
      @Override
      public List<CompositeFavoriteTableID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once per query, which throws if a column is
          // missing, so the loop does not depend on the column order of SELECT *.
          final int _cursorIndexOfDisciplineId = CursorUtil.getColumnIndexOrThrow(_cursor, "disciplineId");
          final int _cursorIndexOfEventKindId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventKindId");
          final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
          final int _cursorIndexOfTabId = CursorUtil.getColumnIndexOrThrow(_cursor, "tabId");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<CompositeFavoriteTableID> _result = new ArrayList<CompositeFavoriteTableID>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CompositeFavoriteTableID _item;
            final int _tmpDisciplineId;
            _tmpDisciplineId = _cursor.getInt(_cursorIndexOfDisciplineId);
            final String _tmpEventKindId;
            if (_cursor.isNull(_cursorIndexOfEventKindId)) {
              _tmpEventKindId = null;
            } else {
              _tmpEventKindId = _cursor.getString(_cursorIndexOfEventKindId);
            }
            final String _tmpTableId;
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpTableId = null;
            } else {
              _tmpTableId = _cursor.getString(_cursorIndexOfTableId);
            }
            final String _tmpTabId;
            if (_cursor.isNull(_cursorIndexOfTabId)) {
              _tmpTabId = null;
            } else {
              _tmpTabId = _cursor.getString(_cursorIndexOfTabId);
            }
            _item = new CompositeFavoriteTableID(_tmpDisciplineId,_tmpEventKindId,_tmpTableId,_tmpTabId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every emission reuses the acquired statement, so it goes back to Room's pool only when
        // this callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Empty because the entity's fields are an int and strings, which Room stores without
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
