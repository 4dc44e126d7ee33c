/*
 * Each row pairs a discipline id with an alias. The key covers both columns.
 */
package com.meldalor.line.domain.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["disciplineId", "alias"])
class DisciplineAliasEntity(
	@ColumnInfo(name = "disciplineId")
	val disciplineId: Int,

	@ColumnInfo(name = "alias")
	val alias: String
)
