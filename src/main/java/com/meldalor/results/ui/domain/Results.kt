/*
 * Builds a filtered view of a results response. Events are filtered by status first. A tournament
 * is kept only if it matches the selected disciplines and still has at least one remaining event.
 * Disciplines pass through unchanged. The event map, keyed by id, is both part of the output and
 * the lookup for the tournament check, so events must be filtered before tournaments.
 */
package com.meldalor.results.ui.domain

import com.meldalor.sdk.results.model.ResultDiscipline
import com.meldalor.sdk.results.model.ResultEvent
import com.meldalor.sdk.results.model.ResultTournament
import com.meldalor.sdk.results.response.ResultsResponse

/**
 * Набор результатов раскладываемый по разным спискам.
 *
 * @property disciplines виды спорта
 * @property tournaments турниры
 * @property events события
 */
class Results(
    val disciplines: List<ResultDiscipline>,
    val tournaments: List<ResultTournament>,
    val events: Map<Long, ResultEvent>
) {

    companion object {

        fun filteredResultsFromResponse(response: ResultsResponse, filterState: IFilterState): Results {
            val events = filterEvents(response.events, filterState)
            val tournaments = filterTournaments(response.tournaments, events, filterState)
            return Results(response.disciplines, tournaments, events)
        }

        private fun filterTournaments(
            tournaments: List<ResultTournament>,
            events: Map<Long, ResultEvent>,
            filterState: IFilterState
        ): List<ResultTournament> {
            // With no filter enabled, every tournament is returned, including ones with no events.
            return if (filterState.isEnabled) {
                // With only status flags set, the discipline check is skipped and tournaments are
                // kept by event presence alone. For example, with active checked and no sport
                // selected, any tournament with a LIVE event stays.
                val checkDiscipline = filterState.selectedDiscipline.isNotEmpty()
                tournaments.filter {
                    when {
                        // проверяем на совпадение по идентификатору спорта
                        checkDiscipline && it.meldalorDisciplineId !in filterState.selectedDiscipline -> false
                        !isTournamentHasEvents(it, events) -> false
                        else -> true
                    }
                }
            } else tournaments
        }

        private fun filterEvents(
            events: List<ResultEvent>,
            filterState: IFilterState
        ): HashMap<Long, ResultEvent> {
            // Keyed by event id, so a later event with a duplicate id replaces the earlier one.
            return hashMapOf<Long, ResultEvent>().also { hashMap ->
                events.forEach { event ->
                    when {
                        // If neither status flag is set, every event is kept. If both are set,
                        // LIVE and FINISHED events pass and events with any other status are
                        // dropped.
                        filterState.isActiveStatus || filterState.isFinishedStatus -> {
                            if (filterState.isActiveStatus && event.status == ResultEvent.Status.LIVE
                                || filterState.isFinishedStatus && event.status == ResultEvent.Status.FINISHED
                            ) hashMap[event.id] = event
                        }
                        else -> hashMap[event.id] = event
                    }
                }
            }
        }

        /**
         * Функция проверяет, что есть хотя бы одно совпадение в идентификаторах
         * [ResultTournament.eventIds] и ключах в [events].
         *
         * @param tournament турнир
         * @param events события
         *
         * @return `true`, если есть хотя бы одно совпадение, иначе `false`
         */
        private fun isTournamentHasEvents(
            tournament: ResultTournament,
            events: Map<Long, ResultEvent>
        ): Boolean {
            tournament.eventIds.forEach { eventId ->
                if (eventId in events)
                    return true
            }
            return false
        }
    }
}
