/*
 * Domain value for one event subscription, with the same fields as the stored entity. As a data
 * class, it compares equal by all fields.
 */
package com.meldalor.subscription.domain.model

import com.meldalor.sdk.line.model.LineType

data class EventSubscription(
    val eventId: Int,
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
