/*
 * Room database holding only the discipline alias table, at schema version 1.
 */
package com.meldalor.line.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
	version = 1, entities = [
		DisciplineAliasEntity::class
	]
)
abstract class DisciplineAliasDb : RoomDatabase() {

	abstract fun disciplineAliasDao(): DisciplineAliasDao

	companion object {
		const val DB_NAME = "DisciplineAliasDb"
	}
}
