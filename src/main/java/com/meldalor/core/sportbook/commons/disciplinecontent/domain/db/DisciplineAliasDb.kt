/*
 * Room database holding only the discipline alias table at schema version 1; it exposes its DAO
 * and is opened under DB_NAME.
 */
package com.meldalor.core.sportbook.commons.disciplinecontent.domain.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [DisciplineAliasEntity::class], version = 1, exportSchema = false)
internal abstract class DisciplineAliasDb : RoomDatabase() {

	companion object {
		const val DB_NAME = "DisciplineAliasDb2"
	}

	abstract fun disciplineAliasDao(): DisciplineAliasDao
}
