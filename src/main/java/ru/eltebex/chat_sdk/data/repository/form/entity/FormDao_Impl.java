/*
 * Stores and reads DbForm rows through Room. The constructor builds an insertion adapter whose
 * INSERT OR REPLACE statement writes all four columns, so save() either adds a row or overwrites
 * one that clashes on a unique key. get() runs a parameterised SELECT by id and maps the first
 * matching row back into a DbForm, or returns null when there is no match.
 */
package ru.eltebex.chat_sdk.data.repository.form.entity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class FormDao_Impl implements FormDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbForm> __insertionAdapterOfDbForm;

  public FormDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbForm = new EntityInsertionAdapter<DbForm>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DbForm` (`id`,`userKey`,`fields`,`sent`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbForm value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserKey());
        }
        if (value.getFields() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFields());
        }
        final int _tmp;
        _tmp = value.getSent() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public void save(final DbForm dbForm) {
    // Room's guard against blocking use inside a suspending transaction. The insert then runs in
    // its own transaction, which commits only if setTransactionSuccessful is reached before
    // endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbForm.insert(dbForm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DbForm get(final long formId) {
    final String _sql = "SELECT * FROM DbForm WHERE id = ?";
    // Borrows a pooled query with one bind slot. The finally block releases it, so the pool gets
    // it back even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, formId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
      final int _cursorIndexOfFields = CursorUtil.getColumnIndexOrThrow(_cursor, "fields");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final DbForm _result;
      // Only the first row is read, and with no row the result is null. For example, get(7) with
      // no row of id 7 returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserKey;
        if (_cursor.isNull(_cursorIndexOfUserKey)) {
          _tmpUserKey = null;
        } else {
          _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
        }
        final String _tmpFields;
        if (_cursor.isNull(_cursorIndexOfFields)) {
          _tmpFields = null;
        } else {
          _tmpFields = _cursor.getString(_cursorIndexOfFields);
        }
        final boolean _tmpSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp != 0;
        _result = new DbForm(_tmpId,_tmpUserKey,_tmpFields,_tmpSent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
