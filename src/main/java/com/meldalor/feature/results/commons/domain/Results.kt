/*
 * Builds a filtered view of a results response: events are filtered by status first, then
 * tournaments are kept or dropped by discipline and by whether any of their events survived.
 * Disciplines pass through unfiltered. Callers supply the current time, so every event's activity
 * is judged against one fixed instant.
 */
package com.meldalor.feature.results.commons.domain

import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.feature.results.commons.network.model.ResultEvent
import com.meldalor.feature.results.commons.network.model.ResultTournament
import com.meldalor.feature.results.commons.network.response.ResultsResponse

class Results(
    val disciplines: List<ResultDiscipline>,
    val tournaments: List<ResultTournament>,
    val events: Map<Long, ResultEvent>) {

    companion object {

        fun filteredResultsFromResponse(
            response: ResultsResponse,
            filterState: IFilterState,
            currentTimeMillis: Long,
        ): Results {
            val filteredEvents = filterEvents(response.events, filterState, currentTimeMillis)
            // Tournaments are filtered after events because a tournament is kept only if one of
            // its event IDs is in the filtered map.
            val filteredTournaments = filterTournaments(response.tournaments, filteredEvents, response.disciplines, filterState)
            return Results(response.disciplines, filteredTournaments, filteredEvents)
        }

        private fun filterTournaments(
            tournaments: List<ResultTournament>,
            events: Map<Long, ResultEvent>,
            disciplines: List<ResultDiscipline>?,
            filterState: IFilterState,
        ): List<ResultTournament> {
            // When the filter is not enabled, all tournaments are returned, even those whose
            // events were all dropped by the status check.
            if (!filterState.isEnabled(disciplines)) return tournaments

            val isDisciplinesFiltered = filterState.selectedDiscipline.isNotEmpty()
            return tournaments.filterNot {
                (isDisciplinesFiltered && !filterState.selectedDiscipline.contains(it.meldalorDisciplineId)) ||
                        !isTournamentHasEvents(it, events)
            }
        }

        private fun filterEvents(
            events: List<ResultEvent>,
            filterState: IFilterState,
            currentTimeMillis: Long,
        ): HashMap<Long, ResultEvent> {
            val result = HashMap<Long, ResultEvent>()
            events.forEach {
                // With both statuses off every event is kept; otherwise an event passes if active
                // is checked and it is active at the given time, or finished is checked and its
                // status is FINISHED. Example: with only active checked, a finished event not
                // active at currentTimeMillis is dropped.
                if (!filterState.isActiveStatus && !filterState.isFinishedStatus) {
                    result[it.id] = it
                } else if (
                    filterState.isActiveStatus && it.isActive(currentTimeMillis) ||
                    filterState.isFinishedStatus && it.status == ResultEvent.Status.FINISHED
                ) {
                    result[it.id] = it
                }
            }
            return result
        }

        /**
         * Stops at the first event ID found in the map; a tournament with no event IDs counts as
         * empty and is dropped whenever filtering applies.
         */
        private fun isTournamentHasEvents(tournament: ResultTournament, events: Map<Long, ResultEvent>): Boolean {
            tournament.eventIds.forEach {
                if (events.containsKey(it)) return true
            }
            return false
        }
    }
}
