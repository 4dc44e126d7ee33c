/*
 * Room data access for the discipline_alias table, which maps between a discipline ID and its
 * alias in both directions. Lookups return Maybe, and updateAliases replaces the whole alias set
 * by clearing the table before inserting the new rows.
 */
package com.meldalor.core.sportbook.commons.disciplinecontent.domain.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe

@Dao
internal abstract class DisciplineAliasDao {

	@Query("SELECT alias FROM discipline_alias WHERE disciplineId = :disciplineId")
	abstract fun getAliasByDisciplineID(disciplineId: Int): Maybe<String>

	@Query("SELECT disciplineId FROM discipline_alias WHERE alias = :alias")
	abstract fun getDisciplineIdByAlias(alias: String): Maybe<Int>

	// Replaces all stored aliases with the given ones.
	fun updateAliases(aliases: List<DisciplineAliasEntity>) {
		// Clearing first removes aliases that are absent from the new list, which an insert alone
		// would keep.
		clear()
		addOrUpdateAliases(aliases)
	}

	/**
	 * Because disciplineId is the primary key, each group holds one row, so this returns every
	 * stored row.
	 */
	@Query("SELECT * FROM discipline_alias GROUP BY disciplineId")
	abstract fun getAllDisciplines(): Maybe<List<DisciplineAliasEntity>>

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun addOrUpdateAliases(aliases: List<DisciplineAliasEntity>)

	@Query("DELETE FROM discipline_alias")
	abstract fun clear()
}
