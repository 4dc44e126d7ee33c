package com.meldalor.search.impl.fon.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored search query; id grows with each insert, so the highest id is the newest query.
 */
@Entity(tableName = "recent_queries")
internal class RecentQueryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String
)
