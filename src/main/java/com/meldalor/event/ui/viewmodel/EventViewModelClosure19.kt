/*
 * Builds an available subscription state for the lineup's main event from three inputs: a
 * subscription map keyed by event id, the lineup and an enabled flag. If the map has an entry
 * under the main event's id, that subscription is used as is. Otherwise a new subscription is
 * built from the main event's teams, competitor ids, tournament and discipline, with type
 * NO_FAVORITE.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.event.domain.model.LineupData
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

import io.reactivex.functions.Function

internal object EventViewModelClosure19
    : Function<Triple<Map<Int, EventSubscription>, LineupData, Boolean>, EventSubscriptionState.Available> {

    override fun apply(triple: Triple<Map<Int, EventSubscription>, LineupData, Boolean>): EventSubscriptionState.Available {
        val (subscriptions, lineupData, isEnabled) = triple
        // The fallback takes its line type from the main event rather than the lineup, defaulting
        // to UPCOMING when null, and isEnabled passes through unchanged.
        return EventSubscriptionState.Available(
            subscription = subscriptions[lineupData.mainEvent.eventId] ?: EventSubscription(
                eventId = lineupData.mainEvent.eventId,
                eventName1 = lineupData.mainEvent.team1,
                eventName2 = lineupData.mainEvent.team2,
                competitor1Id = lineupData.mainEvent.team1Id,
                competitor2Id = lineupData.mainEvent.team2Id,
                type = EventSubscriptionType.NO_FAVORITE,
                tournamentName = lineupData.mainEvent.tournamentName,
                tournamentId = lineupData.mainEvent.tournamentId,
                disciplineId = lineupData.mainEvent.disciplineId,
                lineType = lineupData.mainEvent.lineType ?: LineType.UPCOMING
            ),
            isEnabled = isEnabled
        )
    }
}
