/*
 * Room database for chat messages that also runs arbitrary work inside a single write transaction
 * on the underlying writable database.
 */
package com.meldalor.utils.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meldalor.utils.database.dao.ChatDao
import com.meldalor.utils.database.entities.ChatEntity

@Database(entities = [(ChatEntity::class)], version = 1)
abstract class DatabaseManager : RoomDatabase() {
    abstract fun getChatMessageDao(): ChatDao

    fun writeTransaction(block: () -> Unit) {
        val supportDB = openHelper.writableDatabase
        supportDB.beginTransaction()
        // If the block throws, the transaction is ended without being marked successful.
        try {
            block()
            // Marked successful only after the block returns, so its writes are committed
            // together.
            supportDB.setTransactionSuccessful()
        } finally {
            supportDB.endTransaction()
        }
    }
}
