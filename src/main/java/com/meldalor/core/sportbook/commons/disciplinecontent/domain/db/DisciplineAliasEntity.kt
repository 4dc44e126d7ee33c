/*
 * One stored row of discipline_alias: a discipline ID as primary key, with its alias and name.
 */
package com.meldalor.core.sportbook.commons.disciplinecontent.domain.db

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "discipline_alias")
internal class DisciplineAliasEntity(
	@PrimaryKey @NonNull val disciplineId: Int,
	val alias: String,
	val name: String
)
