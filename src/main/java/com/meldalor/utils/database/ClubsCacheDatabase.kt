/*
 * Room database holding only the clubs table, at schema version 1, exposing its DAO.
 */
package com.meldalor.utils.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meldalor.utils.database.dao.ClubsDao
import com.meldalor.utils.database.entities.ClubEntity

@Database(entities = [ClubEntity::class], version = 1, exportSchema = false)
abstract class ClubsCacheDatabase: RoomDatabase() {
    abstract fun clubsDao(): ClubsDao
}
