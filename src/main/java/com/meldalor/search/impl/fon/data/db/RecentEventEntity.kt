/*
 * Room row of table recent_events; eventId is the primary key, so each event appears at most once.
 */
package com.meldalor.search.impl.fon.data.db

import androidx.room.Entity
import com.meldalor.core.sportbook.api.event.LineType

@Entity(
    tableName = "recent_events",
    primaryKeys = ["eventId"]
)
internal class RecentEventEntity(
    val eventId: Int,
    val lineType: LineType,
    val timeAddedMillis: Long
)
