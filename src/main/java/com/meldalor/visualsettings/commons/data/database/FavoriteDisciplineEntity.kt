/*
 * One row per favorite discipline id; the id is both the primary key and a unique index, so a
 * duplicate id cannot be stored.
 */
package com.meldalor.visualsettings.commons.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
		tableName = "favorite_disciplines",
		indices = [Index(value = ["discipline_id"], unique = true)]
)
internal class FavoriteDisciplineEntity(
		@PrimaryKey
		@ColumnInfo(name = "discipline_id")
		val disciplineId: Int
	)
