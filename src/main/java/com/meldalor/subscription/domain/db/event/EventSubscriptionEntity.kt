/*
 * Stored row for one event subscription, keyed by eventId so each event has at most one row. Its
 * fields match the EventSubscription model, and team2 and both team ids may be null.
 */
package com.meldalor.subscription.domain.db.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscriptionType

@Entity(tableName = "event_subscription")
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
