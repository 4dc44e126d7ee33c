package com.meldalor.feature.chat.commons.domain.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldalor.core.support.api.domain.FileInfo;
import com.meldalor.core.support.api.ui.preview.PreviewFileType;
import com.meldalor.feature.chat.api.domain.data.FeedbackType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for chat_message rows; the file of a message lies in the url, fileName
 * and fileType columns, and the enums go through ChatTypeConverters.
 */
public final class ChatDao_Impl extends ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatMessageEntity> __insertionAdapterOfChatMessageEntity;

  private final EntityDeletionOrUpdateAdapter<ChatMessageEntity> __deletionAdapterOfChatMessageEntity;

  private final ChatTypeConverters __chatTypeConverters = new ChatTypeConverters();

  public ChatDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_message` (`id`,`messageType`,`timestamp`,`message`,`deliveryStatus`,`isUnread`,`shouldShowPopup`,`feedbackNeeded`,`feedback`,`url`,`fileName`,`fileType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, __chatTypeConverters.fromMessageType(value.getMessageType()));
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindString(4, value.getMessage());
        if (value.getDeliveryStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeliveryStatus());
        }
        stmt.bindLong(6, value.isUnread() ? 1 : 0);
        stmt.bindLong(7, value.getShouldShowPopup() ? 1 : 0);
        stmt.bindLong(8, value.getFeedbackNeeded() ? 1 : 0);
        final Boolean _feedback = __chatTypeConverters.fromFeedbackTypeToBoolean(value.getFeedback());
        if (_feedback == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _feedback ? 1 : 0);
        }
        final FileInfo _fileInfo = value.getFileInfo();
        if (_fileInfo == null) {
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        } else {
          stmt.bindString(10, _fileInfo.getUrl());
          stmt.bindString(11, _fileInfo.getFileName());
          stmt.bindLong(12, __chatTypeConverters.fromPreviewFileType(_fileInfo.getFileType()));
        }
      }
    };
    this.__deletionAdapterOfChatMessageEntity = new EntityDeletionOrUpdateAdapter<ChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessageEntity value) {
        stmt.bindString(1, value.getId());
      }
    };
  }

  @Override
  public Observable<List<ChatMessageEntity>> rxAllChatMessages() {
    // Emits the rows at once and again after every change of chat_message, until disposed; Room's
    // query executor reads them.
    return RxRoom.createObservable(__db, new String[]{"chat_message"},
        () -> queryList("SELECT * FROM chat_message ORDER BY timestamp DESC", null));
  }

  @Override
  public ChatMessageEntity getUnshownMessage(final String id) {
    final List<ChatMessageEntity> _result = queryList("SELECT * FROM chat_message WHERE shouldShowPopup = 1 AND id = ?", id);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<ChatMessageEntity> getUnreadMessages() {
    return queryList("SELECT * FROM chat_message WHERE isUnread = 1", null);
  }

  @Override
  public void addOrReplaceChatMessages(final List<ChatMessageEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessageEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addOrReplaceChatMessage(final ChatMessageEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessageEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChatMessage(final List<ChatMessageEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatMessageEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markAllMessagesAsRead() {
    __db.beginTransaction();
    try {
      ChatDao_Impl.super.markAllMessagesAsRead();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private List<ChatMessageEntity> queryList(final String _sql, final String _arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _arg == null ? 0 : 1);
    if (_arg != null) {
      _statement.bindString(1, _arg);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _messageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _message = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _deliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStatus");
      final int _isUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final int _shouldShowPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldShowPopup");
      final int _feedbackNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackNeeded");
      final int _feedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
      final int _url = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _fileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _fileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileInfo _fileInfo;
        if (_cursor.isNull(_url) || _cursor.isNull(_fileName) || _cursor.isNull(_fileType)) {
          _fileInfo = null;
        } else {
          final PreviewFileType _type = __chatTypeConverters.intToPreviewFileType(_cursor.getInt(_fileType));
          _fileInfo = new FileInfo(_cursor.getString(_url), _cursor.getString(_fileName), _type);
        }
        final Boolean _feedbackValue = _cursor.isNull(_feedback) ? null : _cursor.getInt(_feedback) != 0;
        final FeedbackType _feedbackType = __chatTypeConverters.booleanToFeedbackType(_feedbackValue);
        _result.add(new ChatMessageEntity(
            _cursor.getString(_id),
            __chatTypeConverters.intToMessageType(_cursor.getInt(_messageType)),
            _cursor.getLong(_timestamp),
            _fileInfo,
            _cursor.getString(_message),
            _cursor.isNull(_deliveryStatus) ? null : _cursor.getString(_deliveryStatus),
            _cursor.getInt(_isUnread) != 0,
            _cursor.getInt(_shouldShowPopup) != 0,
            _cursor.getInt(_feedbackNeeded) != 0,
            _feedbackType));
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
