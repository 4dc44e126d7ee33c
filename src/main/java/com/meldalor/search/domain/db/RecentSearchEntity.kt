package com.meldalor.search.domain.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored search of the older search screen; id grows with each insert, so the highest id is
 * the newest search.
 */
@Entity(tableName = "recent_searches")
class RecentSearchEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String
)
