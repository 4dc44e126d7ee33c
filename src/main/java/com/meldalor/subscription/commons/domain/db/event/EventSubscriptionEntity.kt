/*
 * Room row for one event subscription, keyed by eventId so each event has at most one row.
 * Nullable columns allow a second team or team ids to be absent.
 */
package com.meldalor.subscription.commons.domain.db.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.sportbook.api.event.LineType

@Entity(tableName = "eventSubscriptionEntity")
class EventSubscriptionEntity(
    @PrimaryKey val eventId: Int,
    val team1: String,
    val team2: String?,
    val team1Id: Int?,
    val team2Id: Int?,
    val subscriptionType: EventSubscriptionType,
    val tournamentTitle: String,
    val tournamentId: Int,
    val disciplineId: Int,
    val lineType: LineType
)
