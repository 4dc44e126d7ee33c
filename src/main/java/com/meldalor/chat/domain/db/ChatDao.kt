/*
 * Room access to stored chat messages: one stream that lists them oldest first by timestamp, and
 * inserts that write one row or many.
 */
package com.meldalor.chat.domain.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable

@Dao
abstract class ChatDao {

    @Query("SELECT * FROM ChatMessages ORDER BY timestamp ASC")
    abstract fun rxAllChatMessages(): Observable<List<ChatMessageEntity>>

    /**
     * REPLACE overwrites any existing row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrReplaceChatMessage(item: ChatMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addOrReplaceChatMessages(items: List<ChatMessageEntity>)
}
