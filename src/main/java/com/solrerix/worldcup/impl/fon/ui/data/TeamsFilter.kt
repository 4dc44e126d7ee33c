/*
 * Turns a filter kind into an event predicate: All passes every event, while ByTeam passes events
 * whose single team, or either team of a two-team event, has the chosen ID.
 */
package com.solrerix.worldcup.impl.fon.ui.data

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventType

data class TeamsFilter(
    val teamFilterKind: TeamFilterKind
) {

    val filter: (Event) -> Boolean = { event ->
        when (teamFilterKind) {
            is TeamFilterKind.All -> true
            is TeamFilterKind.ByTeam -> {
                // This when has no else branch, so a new EventType subtype stops it compiling
                // until handled here.
                when (val eventType = event.eventType) {
                    is EventType.SingleTeamEvent -> eventType.teamID == teamFilterKind.teamID
                    is EventType.FullTeamEvent -> {
                        eventType.team1Id == teamFilterKind.teamID || eventType.team2Id == teamFilterKind.teamID
                    }
                }
            }
        }
    }
}
