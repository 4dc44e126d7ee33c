/*
 * Room database base class that exposes the favorites DAO and holds a database name constant.
 */
package com.meldalor.event.commons.domain.db

import androidx.room.RoomDatabase

abstract class FavoriteCatalogTableDb : RoomDatabase() {

    abstract fun favoriteSubcategoryDao(): FavoriteCatalogTableDao

    companion object {

        const val DB_NAME = "favorite_catalog_db"

    }
}
