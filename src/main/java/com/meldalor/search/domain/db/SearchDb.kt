/*
 * Room database at schema version 1 holding only recent-search entities. It is opened under
 * DB_NAME and exposes its DAO.
 */
package com.meldalor.search.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RecentSearchEntity::class], version = 1)
abstract class SearchDb : RoomDatabase() {

    abstract fun searchDao(): SearchDao

    companion object {
        const val DB_NAME = "search_db"
    }

}
