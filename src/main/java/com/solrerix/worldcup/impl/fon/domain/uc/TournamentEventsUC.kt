/*
 * Loads live and upcoming sport events together with the special tables catalog, merges them, and
 * hands them to IWorldCupUCEventsMapper to build disciplines. Both getEvents overloads zip the two
 * repository queries with the first catalog emission and drop upcoming events that already appear
 * in the live list. The mapper then receives the events from the previous call next to the current
 * ones. That history lives in two mutable fields, one per overload; each call reads its field
 * before the mapping step overwrites it, so the order of calls on one instance decides what the
 * mapper sees as previous.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.impl.fon.domain.mapper.IWorldCupUCEventsMapper
import com.solrerix.worldcup.impl.fon.domain.model.DisciplinesBundle
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.repository.ISportRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Single
import io.reactivex.functions.Function3

import javax.inject.Inject

class TournamentEventsUC @Inject constructor(
    private val sportRepository: ISportRepository,
    private val specialTablesCatalogRepository: ISpecialTablesCatalogRepository,
    private val mapper: IWorldCupUCEventsMapper
) : ITournamentEventsUC {
    override fun getEvents(
        lang: String,
        outcomesTournamentIDs: Set<Int>,
        competitionsTournamentIDs: Set<Int>,
        specialBetsTournamentIDs: Set<Int>
    ): Single<FallibleInstance<Optional<DisciplinesBundle>>> {
        // The union removes duplicate IDs, so a tournament listed in two sets is queried once; for
        // example, outcomes {10} and competitions {10, 20} give {10, 20}.
        val allTournamentsIDs =
            outcomesTournamentIDs + competitionsTournamentIDs + specialBetsTournamentIDs
        // Only when all three sets are empty does it skip the queries and emit None; a single
        // non-empty set triggers all three sources.
        if (allTournamentsIDs.isEmpty()) return Single.just(None.asFallibleInstance())
        // Zip waits for live events, upcoming events and the first catalog value. The lambda
        // parameters are star-projected, so their contents are cast back to concrete types below.
        return Single.zip(
            sportRepository.getEventsByTournamentIds(lang, LineType.LIVE, allTournamentsIDs),
            sportRepository.getEventsByTournamentIds(lang, LineType.UPCOMING, allTournamentsIDs),
            specialTablesCatalogRepository.rxCatalog.firstOrError(),
            Function3 { liveEventsInstance: FallibleInstance<*>,
                        lineEventsInstance: FallibleInstance<*>,
                        catalogInstance: FallibleInstance<*> ->
                liveEventsInstance.flatMap { liveEventsList ->
                    lineEventsInstance.flatMap { lineEventsList ->
                        (liveEventsList to lineEventsList).asFallibleInstance()
                    }
                }.flatMap { (liveEventsList, lineEventsList) ->
                    catalogInstance.flatMap {
                        val catalog = it as SportCatalog
                        val allLineSportEvents = lineEventsList as List<SportEvent>
                        val allLiveSportEvents = liveEventsList as List<SportEvent>
                        val liveEventsIds = allLiveSportEvents.map { it.eventID }
                        // из полного списка всех событий убираем события, которые уже ищем в live списке
                        val upcomingSportEvents = allLineSportEvents.filter {
                            !liveEventsIds.contains(it.eventID)
                        }
                        // prevEvents is read here, before mapInstance replaces it, so the mapper
                        // gets the lists stored by the previous mapping, or empty lists on the
                        // first call.
                        Triple(prevEvents, allLiveSportEvents + upcomingSportEvents, catalog)
                            .asFallibleInstance()
                    }
                }
            }
        )
            .mapInstance { (events, allSportEvents, catalog) ->
                val outcomesEvents = allSportEvents.filter {
                    outcomesTournamentIDs.contains(it.tournamentID)
                }
                val competitionsEvents = allSportEvents.filter {
                    competitionsTournamentIDs.contains(it.tournamentID)
                }
                val specialBetsEvents = allSportEvents.filter {
                    specialBetsTournamentIDs.contains(it.tournamentID)
                }
                // Stores the current split as the next call's previous state before the mapper
                // runs.
                prevEvents = PreviousEvents(
                    outcomes = outcomesEvents,
                    competitions = competitionsEvents,
                    specialBets = specialBetsEvents
                )
                // Each discipline is mapped from its own previous and current lists, using the
                // shared catalog.
                DisciplinesBundle(
                    outcomesDiscipline = mapper.mapEvents(
                        events.outcomes,
                        outcomesEvents,
                        catalog
                    ),
                    competitionsDiscipline = mapper.mapEvents(
                        events.competitions,
                        competitionsEvents,
                        catalog
                    ),
                    specialBetsDiscipline = mapper.mapEvents(
                        events.specialBets,
                        specialBetsEvents,
                        catalog
                    ),
                ).toOptional().asFallibleInstance()
            }
    }

    /**
     * History for the tournament overload; it starts as three empty lists and is replaced on every
     * bundle mapping.
     */
    private var prevEvents = PreviousEvents()
    /**
     * History for the event-ID overload, holding the merged list from its last mapping.
     */
    private var prevScheduleEvents: List<SportEvent> = listOf()

    /** Данные для расписания игр в разрезе событий */
    override fun getEvents(
        lang: String,
        eventsIds: Set<Int>?
    ): Single<FallibleInstance<Optional<Discipline>>> {
        // Only null short-circuits to None; an empty set still goes to both repository queries.
        if (eventsIds == null) return Single.just(None.asFallibleInstance())
        // Here the upcoming query is listed first, and the merged list puts upcoming events that
        // have not started before the live ones.
        return Single.zip(
            sportRepository.getEventsByEventsIds(lang, LineType.UPCOMING, eventsIds),
            sportRepository.getEventsByEventsIds(lang, LineType.LIVE, eventsIds),
            specialTablesCatalogRepository.rxCatalog.firstOrError(),
            Function3 { eventsUpcomingInstance: FallibleInstance<*>,
                        eventsLiveInstance: FallibleInstance<*>,
                        catalogInstance: FallibleInstance<*> ->
                eventsUpcomingInstance.flatMap { eventsUpcoming ->
                    eventsLiveInstance.flatMap { eventsLive ->
                        (eventsUpcoming to eventsLive).asFallibleInstance()
                    }
                }.flatMap { (upcoming, live) ->
                    catalogInstance.flatMap {
                        val catalog = it as SportCatalog
                        val upcomingSportEvents = upcoming as List<SportEvent>
                        val allLiveSportEvents = live as List<SportEvent>
                        val liveEventsIds = allLiveSportEvents.map { it.eventID }
                        // из будущих событий убираем те, что уже есть в live списке
                        val upcomingSportEventsNotStarted = upcomingSportEvents.filter {
                            !liveEventsIds.contains(it.eventID)
                        }
                        Triple(
                            prevScheduleEvents,
                            upcomingSportEventsNotStarted + allLiveSportEvents,
                            catalog
                        ).asFallibleInstance()
                    }
                }
            }
        )
            .mapInstance { (previousEvents, events, catalog) ->
                prevScheduleEvents = events
                // The trailing true argument is the only difference from the mapper calls in the
                // tournament overload.
                mapper.mapEvents(
                    previousEvents,
                    events,
                    catalog,
                    true
                ).toOptional().asFallibleInstance()
            }
    }

    /**
     * Snapshot of the last tournament split. The default values let the first call compare against
     * empty lists.
     */
    private data class PreviousEvents(
        val outcomes: List<SportEvent> = listOf(),
        val competitions: List<SportEvent> = listOf(),
        val specialBets: List<SportEvent> = listOf(),
    )
}
