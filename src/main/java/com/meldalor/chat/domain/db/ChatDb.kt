/*
 * Room database holding only the ChatMessages table, with converters so its enum columns are
 * stored as integers.
 */
package com.meldalor.chat.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [ChatMessageEntity::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(ChatTypeConverters::class)
abstract class ChatDb : RoomDatabase() {

    abstract val chatDao: ChatDao

    companion object {
        const val DB_NAME = "chat_db"
    }
}
