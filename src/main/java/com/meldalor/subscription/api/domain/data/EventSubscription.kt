/*
 * Subscription state of one sportsbook event, along with the team, tournament, discipline and line
 * data that identify it.
 */
package com.meldalor.subscription.api.domain.data

import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.sportbook.api.event.LineType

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
    val lineType: LineType,
) {
    /**
     * Any type other than NO_FAVORITE counts as subscribed.
     */
    val isSubscribed: Boolean
        get() = subscriptionType != EventSubscriptionType.NO_FAVORITE
}
