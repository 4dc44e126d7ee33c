/*
 * Room database for stored chat messages, now at schema version 4, using ChatTypeConverters for
 * enum and feedback columns. The migrations add columns step by step from version 1. DB_NAME and
 * the migrations are meant to be passed to the Room builder together.
 */
package com.meldalor.feature.chat.commons.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

@Database(
    entities = [
        ChatMessageEntity::class
    ],
    version = 4,
    exportSchema = true
)
@TypeConverters(ChatTypeConverters::class)
abstract class ChatDb : RoomDatabase() {
    abstract fun getChatDao(): ChatDao

    companion object {
        const val DB_NAME = "chat_db"

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `deliveryStatus` TEXT ")
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DEFAULT(0) gives existing rows feedbackNeeded false; feedback stays nullable, so
                // old rows get NULL, which reads back as no feedback.
                database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `feedbackNeeded` INTEGER NOT NULL DEFAULT(0)")
                database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `feedback` INTEGER ")
                database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `isUnread` INTEGER NOT NULL DEFAULT '0'")
                database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `shouldShowPopup` INTEGER NOT NULL DEFAULT '0'")
            }
        }

        /**
         * This step re-adds the two columns that the 2→3 step also adds. If the first ALTER
         * throws, the second is not run; the error is only logged and the migration still returns
         * normally.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `isUnread` INTEGER NOT NULL DEFAULT '0'")
                    database.execSQL("ALTER TABLE `chat_message` ADD COLUMN `shouldShowPopup` INTEGER NOT NULL DEFAULT '0'")
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        }
    }
}
