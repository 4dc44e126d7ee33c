/*
 * Opens a size-capped local SQLite store for log records with a single logging table. Create,
 * upgrade and downgrade all end with that table present, and each catches and logs its own failure
 * rather than throwing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

@Suppress("TooGenericExceptionCaught")
internal class LoggerDatabaseHelper(context: Context) : SQLiteOpenHelper(
    context,
    DB_NAME,
    null,
    DB_VERSION
) {

    /**
     * Runs before onCreate or any version migration, so the size cap applies to every connection
     * from the start.
     */
    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        db.setMaximumSize(MAX_DB_SIZE)
    }

    /**
     * getOrDefault(Unit) makes the override return Unit whether or not the statement failed.
     */
    override fun onCreate(db: SQLiteDatabase) = runCatching {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS logging (
            _id INTEGER PRIMARY KEY,
            log TEXT,
            timestamp INTEGER,
            log_level INTEGER
        );
        """
        )
    }.onFailure {
        Log.e("LoggerDbHelper", "onCreate: failed to create table", it)
    }.getOrDefault(Unit)

    /**
     * Any version change, up or down, drops the table first, so stored log rows are discarded and
     * the table is rebuilt empty.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = runCatching {
        db.execSQL("DROP TABLE IF EXISTS logging;")
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS logging (
            _id INTEGER PRIMARY KEY,
            log TEXT,
            timestamp INTEGER,
            log_level INTEGER
        );
        """
        )
    }.onFailure {
        Log.e("LoggerDbHelper", "onUpgrade: failed to drop table")
    }.getOrDefault(Unit)

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = runCatching {
        db.execSQL("DROP TABLE IF EXISTS logging;")
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS logging (
            _id INTEGER PRIMARY KEY,
            log TEXT,
            timestamp INTEGER,
            log_level INTEGER
        );
        """
        )
    }.onFailure {
        Log.e("LoggerDbHelper", "onDowngrade: failed to drop table", it)
    }.getOrDefault(Unit)

    companion object {
        private const val DB_NAME = "fdui234l.bin"
        private const val DB_VERSION = 5
        // 1024 * 100 = 102400 bytes, about 100 KB.
        private const val MAX_DB_SIZE: Long = 1024L * 100
    }
}
