/*
 * Room database at schema version 1 holding only the favorite discipline table, opened under
 * DB_NAME and reached through dao().
 */
package com.meldalor.visualsettings.commons.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
		entities = [
			FavoriteDisciplineEntity::class
		],
		version = 1,
		exportSchema = false
)
internal abstract class FavoriteDisciplineDb : RoomDatabase() {

	companion object {
		const val DB_NAME = "FavoriteDisciplineDb"
	}

	abstract fun dao(): FavoriteDisciplineDao
}
