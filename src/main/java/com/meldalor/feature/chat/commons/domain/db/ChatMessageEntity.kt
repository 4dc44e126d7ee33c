/*
 * One row per chat message, keyed by id. messageType and feedback are stored through
 * ChatTypeConverters. isUnread and shouldShowPopup have no defaults, so every constructor call
 * must set them.
 */
package com.meldalor.feature.chat.commons.domain.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meldalor.core.support.api.domain.FileInfo
import com.meldalor.feature.chat.api.domain.data.FeedbackType

/**
 * Because id is the primary key, ChatDao's REPLACE inserts overwrite any row with the same id
 * instead of adding a duplicate.
 */
@Entity(tableName = "chat_message")
data class ChatMessageEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "messageType")
    val messageType: MessageType,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "fileInfo")
    val fileInfo: FileInfo? = null,
    @ColumnInfo(name = "message")
    val message: String = "",
    @ColumnInfo(name = "deliveryStatus")
    val deliveryStatus: String? = null,
    @ColumnInfo(name = "isUnread")
    val isUnread: Boolean,
    @ColumnInfo(name = "shouldShowPopup")
    val shouldShowPopup: Boolean,
    @ColumnInfo(name = "feedbackNeeded")
    val feedbackNeeded: Boolean = false,
    @ColumnInfo(name = "feedback")
    val feedback: FeedbackType? = null,
)
