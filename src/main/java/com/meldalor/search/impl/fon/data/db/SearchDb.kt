/*
 * Room database at version 2 holding recent queries and recent events, with LineType stored
 * through SearchDbConverters. MIGRATION_1_2 adds the recent_events table to databases created at
 * version 1 and leaves recent_queries untouched.
 */
package com.meldalor.search.impl.fon.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        RecentQueryEntity::class,
        RecentEventEntity::class
    ],
    version = 2
)
@TypeConverters(SearchDbConverters::class)
internal abstract class SearchDb : RoomDatabase() {
    abstract fun searchDao(): SearchDao

    companion object {
        const val DB_NAME = "search_db"

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the statement run against a database that already has the
                // table without failing.
                val createTypeStatement =
                    "CREATE TABLE IF NOT EXISTS `recent_events` " +
                            "(${createRecentEventColumns()}, PRIMARY KEY(eventId))"
                database.compileStatement(createTypeStatement).execute()
            }

            private fun createRecentEventColumns(): String {
                fun withType(column: String, type: String): String {
                    return "$column $type"
                }

                // The columns must match what Room expects for RecentEventEntity, with lineType as
                // INTEGER because the converter stores an ordinal, or Room's schema check fails
                // after migrating.
                return listOf(
                    withType("`eventId`", "INTEGER NOT NULL"),
                    withType("`lineType`", "INTEGER NOT NULL"),
                    withType("`timeAddedMillis`", "INTEGER NOT NULL")
                ).joinToString(", ")
            }
        }
    }
}
