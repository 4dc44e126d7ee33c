/*
 * Room data access for the chat_message table: a newest-first observable of all rows,
 * insert-or-replace writes keyed by id, deletion, and read-then-rewrite helpers that clear the
 * unread and popup flags.
 */
package com.meldalor.feature.chat.commons.domain.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Observable

@Dao
abstract class ChatDao {

    @Query("SELECT * FROM chat_message ORDER BY timestamp DESC")
    abstract fun rxAllChatMessages(): Observable<List<ChatMessageEntity>>

    @Query("SELECT * FROM chat_message WHERE shouldShowPopup = 1 AND id = :id")
    abstract fun getUnshownMessage(id: String): ChatMessageEntity?

    @Query("SELECT * FROM chat_message WHERE isUnread = 1")
    abstract fun getUnreadMessages(): List<ChatMessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrReplaceChatMessages(items: List<ChatMessageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrReplaceChatMessage(item: ChatMessageEntity)

    @Delete
    abstract fun deleteChatMessage(items: List<ChatMessageEntity>)

    /**
     * Runs in one transaction, so the read of unread rows and their rewrites with isUnread false
     * happen together, each through the REPLACE insert.
     */
    @Transaction
    open fun markAllMessagesAsRead() {
        getUnreadMessages()
            .forEach { message -> addOrReplaceChatMessage(message.copy(isUnread = false)) }
    }

    /**
     * Only each item's id is used, and the row is re-read from the table; ids that are missing or
     * already shown are skipped. This method is not wrapped in a transaction.
     */
    fun markMessagesAsShown(items: List<ChatMessageEntity>) {
        items.forEach { item ->
            getUnshownMessage(item.id)?.let {
                addOrReplaceChatMessage(it.copy(shouldShowPopup = false))
            }
        }
    }

}
