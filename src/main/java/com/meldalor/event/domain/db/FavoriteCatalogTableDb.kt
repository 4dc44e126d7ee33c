/*
 * Abstract Room database; its one abstract member hands out the DAO for favorite table IDs.
 */
package com.meldalor.event.domain.db

import androidx.room.RoomDatabase

abstract class FavoriteCatalogTableDb : RoomDatabase() {
    abstract fun favoriteSubcategoryDao(): FavoriteCatalogTableDao

    companion object {
        const val DB_NAME = "favorite_catalog_db"
    }
}
