/*
 * One stored chat message row keyed by id; the embedded fileInfo fields become extra columns of
 * the same table.
 */
package com.meldalor.chat.domain.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meldalor.chat.domain.data.FileInfo

@Entity(tableName = "ChatMessages")
class ChatMessageEntity(
    @PrimaryKey val id: String,
    val messageType: MessageType,
    val timestamp: Long,
    @Embedded val fileInfo: FileInfo? = null,
    val message: String = ""
)
