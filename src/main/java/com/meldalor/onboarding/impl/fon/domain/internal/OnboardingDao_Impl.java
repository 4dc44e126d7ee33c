package com.meldalor.onboarding.impl.fon.domain.internal;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO (in the shape Room's processor gives) for the onboarding counters, one row per key.
 */
public final class OnboardingDao_Impl extends OnboardingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OnboardingEntity> __insertionAdapterOfOnboardingEntity;

  public OnboardingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnboardingEntity = new EntityInsertionAdapter<OnboardingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OnboardingEntity` (`key`,`consumedCount`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OnboardingEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        stmt.bindLong(2, value.getConsumedCount());
      }
    };
  }

  @Override
  public void updateOnboardingEntity(final OnboardingEntity onboardingEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnboardingEntity.insert(onboardingEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<OnboardingEntity> getOnboardingEntity(final String key) {
    final String _sql = "SELECT * FROM OnboardingEntity WHERE `key`= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return Maybe.fromCallable(new Callable<OnboardingEntity>() {
      @Override
      public OnboardingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfConsumedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "consumedCount");
          final OnboardingEntity _result;
          // No row gives null, which Maybe.fromCallable turns into an empty Maybe.
          if (_cursor.moveToFirst()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final int _tmpConsumedCount = _cursor.getInt(_cursorIndexOfConsumedCount);
            _result = new OnboardingEntity(_tmpKey, _tmpConsumedCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
