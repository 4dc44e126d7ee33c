/*
 * Room access to the discipline alias table, which maps discipline ids to aliases in both
 * directions. Reads come back as RxJava Maybe, and writes run synchronously on the caller's
 * thread.
 */
package com.meldalor.line.domain.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Maybe

@Dao
abstract class DisciplineAliasDao {

	/**
	 * Wrapping both calls in one transaction means readers see either the old table or the full
	 * new one, and never the empty table between them.
	 */
	@Transaction
	open fun updateAliases(aliases: List<DisciplineAliasEntity>) {
		clear()
		addOrUpdateAliases(aliases)
	}

	@Query("SELECT alias FROM DisciplineAliasEntity WHERE disciplineId = :disciplineId")
	abstract fun getAliasByDisciplineID(disciplineId: Int): Maybe<String>

	@Query("SELECT disciplineId FROM DisciplineAliasEntity WHERE alias = :alias")
	abstract fun getDisciplineIdByAlias(alias: String): Maybe<Int>

	@Query("DELETE FROM DisciplineAliasEntity")
	abstract fun clear()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun addOrUpdateAliases(aliases: List<DisciplineAliasEntity>)
}
