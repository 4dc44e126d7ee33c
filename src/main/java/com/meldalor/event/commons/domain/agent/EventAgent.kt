/*
 * Loads one sports event's lineup and publishes the results through behavior relays that callers
 * observe. `loadLineup` runs two requests side by side and joins them. One returns the event
 * catalog, reused from `rxEventCatalog` when a good one is cached. The other fetches the event,
 * refreshes the special tables catalog and, when the response lists outright table ids, fetches
 * those tournaments' events and maps them to `Tournament`s. Nothing is fetched or pushed until the
 * returned `Completable` is subscribed. `currentEventResponseBundle` carries the last successful
 * response into the next `getEvent` call.
 */
package com.meldalor.event.commons.domain.agent

import com.solrerix.core.common.ext.tail
import com.solrerix.domain.event.model.LineupData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog
import com.meldalor.event.api.domain.agent.IEventAgent
import com.meldalor.event.api.domain.model.EventCatalogModel
import com.meldalor.event.api.domain.model.EventDataBundle
import com.meldalor.event.api.domain.model.EventResponseBundle
import com.meldalor.event.api.domain.repository.IEventRepositoryRx
import com.meldalor.event.commons.domain.internal.EventRepositoryMapper
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournament
import com.meldalor.line.commons.domain.mapper.ISportUCTournamentsMapper
import com.meldalor.line.commons.domain.repository.ISportRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EventAgent @Inject constructor(
    private val eventRepository: IEventRepositoryRx,
    private val logoRepository: ILogoRepository,
    private val sportRepository: ISportRepository,
    private val specialTablesCatalogRepository: ISpecialTablesCatalogRepository,
    private val sportUCMapper: ISportUCTournamentsMapper,
    private val localeManager: ILocaleManager
) : IEventAgent {
    /**
     * Keeps the last loaded event catalog; `loadLineup` reuses it unless it is empty or holds an
     * error.
     */
    override val rxEventCatalog = BehaviorRelay.create<FallibleInstance<EventCatalogModel>>()

    override val rxSportCatalog = BehaviorRelay.create<FallibleInstance<SportCatalog>>()

    override val rxLineupData = BehaviorRelay.create<FallibleInstance<LineupData>>()

    override val rxOutrightTournaments =
        BehaviorRelay.createDefault<Optional<List<Tournament>>>(None)

    /**
     * For each successful lineup, logos are requested for whichever of the two team ids are
     * non-null. `switchMapSingle` drops a pending request when a newer lineup arrives. A result
     * without data becomes an empty map, and `startWith` gives subscribers an empty map before the
     * first lineup.
     */
    override val rxLogos: Observable<Map<Int, TeamLogo>> =
        rxLineupData.filterSuccess()
            .switchMapSingle { lineupData ->
                val teamIds = listOfNotNull(lineupData.mainEvent.team1Id, lineupData.mainEvent.team2Id)
                logoRepository.getLogosByTeamIds(teamIds)
                    .map { res -> res.dataOrNull ?: emptyMap() }
            }
            .startWith(emptyMap<Int, TeamLogo>())

    /**
     * Starts empty; `setQuoteChanges` replaces the whole map on each call.
     */
    override val rxQuoteChanges =
        BehaviorRelay.createDefault<Map<CompositeQuoteID, QuoteChange>>(mapOf())

    /**
     * Set only when the event request succeeds, and passed back to `getEvent` on the next load. It
     * is written inside the chain after `observeOn(Schedulers.computation())`.
     */
    private var currentEventResponseBundle: EventResponseBundle? = null

    /**
     * Grouped by tournament and event id and handed to the mapper as the previous events.
     */
    private var prevSportEvents: List<SportEvent>? = null

    override fun loadLineup(
        eventId: Int,
        lineType: LineType,
        disciplineId: Int?
    ): Completable {
        // A cached `Success` skips the network catalog request; a missing or `Error` value
        // triggers a fresh one for `disciplineId`.
        val fallibleEventCatalog = rxEventCatalog.value

        val fallibleEventCatalogSingle =
            if (fallibleEventCatalog == null || fallibleEventCatalog is FallibleInstance.Error) {
                eventRepository.getEventCatalog(disciplineId)
            }
            else {
                Single.just(fallibleEventCatalog)
            }

        val fallibleCombinedEventsAndOutrightsFromLineupEventsSingle =
        eventRepository.getEvent(
            eventId,
            currentEventResponseBundle,
            lineType
        )
            .flatMap { fallibleEventDataBundle ->
                val lang = localeManager.locale.language

                // The catalog is updated using the version carried in the event data. A failed
                // event yields an error catalog without calling the repository.
                updateSpecialTablesCatalogIfVersionChangedFromEventDataBundle(fallibleEventDataBundle, lang)
                    .flatMap { fallibleSportCatalog ->
                        Single.just(Pair(fallibleEventDataBundle, fallibleSportCatalog))
            } }
            .observeOn(Schedulers.computation())
            .flatMap { pair ->
                val fallibleEventDataBundle = pair.first
                val fallibleSportCatalog = pair.second
                val eventDataBundle = fallibleEventDataBundle.getInstanceOrNull()
                val lineupResponse = eventDataBundle?.eventResponseBundle?.eventResponse
                // The ids come from the first element of `sports.tail`; any null along the chain
                // makes the result null.
                val tournamentOraIds = lineupResponse?.sports?.tail?.firstOrNull()?.outrightTableOraIds?.toSet()
                val responseLineType = lineupResponse?.events?.firstOrNull()?.lineType

                // With no outright ids, the sport repository is not called and the tournament list
                // is empty.
                if (tournamentOraIds.isNullOrEmpty()) {
                    Single.just(Triple(fallibleEventDataBundle, listOf<Tournament>(), fallibleSportCatalog))
                }
                else {
                    val lang = localeManager.locale.language
                    // Events and tournaments for the same ids are requested one after the other,
                    // and their results are paired.
                    sportRepository.getEventsByTournamentIds(
                        lang,
                        lineType ?: responseLineType ?: LineType.UPCOMING,
                        tournamentOraIds
                    ).flatMap { fallibleSportEvents ->
                        sportRepository.getTournaments(localeManager.locale.language, lineType ?: responseLineType ?: LineType.UPCOMING, tournamentOraIds, null)
                            .flatMap { fallibleSportTournamentsData ->
                                Single.just(Pair(fallibleSportEvents, fallibleSportTournamentsData))
                            }
                    }.flatMap { pair ->
                        val fallibleSportEvents = pair.first
                        val fallibleSportTournamentsData = pair.second

                        // Refreshes the catalog again from the first sport event's version. This
                        // result, not the one from the event data, is carried forward in this
                        // branch.
                        updateSpecialTablesCatalogIfVersionChangedFromSportEvents(fallibleSportEvents, localeManager.locale.language)
                            .flatMap { fallibleSportCatalog -> Single.just(Triple(fallibleSportCatalog, fallibleSportEvents, fallibleSportTournamentsData)) }
                    }.map { triple ->
                        val fallibleSportCatalog = triple.first
                        val fallibleSportEvents = triple.second
                        val fallibleSportTournamentsData = triple.third
                        val sportCatalog = fallibleSportCatalog.getInstanceOrNull()
                        val sportEvents = fallibleSportEvents.getInstanceOrNull()
                        // If the tournaments request failed, the list is empty, so every
                        // `betBeforeMillis` below becomes null.
                        val sportTournaments = fallibleSportTournamentsData.getInstanceOrNull()?.tournaments ?: emptyList()

                        // Needs a catalog and at least one event; otherwise this branch also
                        // yields an empty tournament list.
                        if (sportCatalog != null && sportEvents != null && sportEvents.isNotEmpty()) {
                            // Example: events A and B in tournament 1 and C in tournament 2 give
                            // {1: [A, B], 2: [C]}. This produces two tournaments with event counts
                            // 2 and 1.
                            val tournamentIdsToEvents = sportEvents.groupBy { it.tournamentID }.filterValues { it.isNotEmpty() }
                            // Previous events are keyed by tournament id, then by event id, so the
                            // mapper can find an earlier version of each event.
                            val tournamentIdsToPrevEvents = (prevSportEvents ?: emptyList()).groupBy { it.tournamentID }.filterValues { it.isNotEmpty() }.mapValues { it.value.associateBy { it.eventID } }
                            val tournamentIdsToMainEvents = sportEvents.groupBy { it.tournamentID }.filterValues { it.isNotEmpty() }
                            val mappedTournaments = tournamentIdsToMainEvents.map { tournamentIdToMainEvents ->
                                val tournamentId = tournamentIdToMainEvents.key
                                val events = tournamentIdToMainEvents.value
                                val firstEvent = events.first()

                                 // Name and discipline come from the tournament's first event.
                                 // `betBeforeMillis` comes from the matching tournament, if one
                                 // was returned.
                                 SportTournament(
                                    tournamentId,
                                    firstEvent.tournamentName,
                                    firstEvent.disciplineID,
                                    firstEvent.disciplineName,
                                    sportTournaments.firstOrNull { it.tournamentID == tournamentId }?.betBeforeMillis,
                                    0L,
                                    null,
                                    null,
                                    events.size
                                )
                            }

                            // The mapper gets an empty map and `false`, alongside the grouped
                            // current and previous events and the refreshed catalog.
                            Triple(fallibleEventDataBundle, sportUCMapper.mapTournaments(mappedTournaments,
                                mapOf(),
                                tournamentIdsToEvents,
                                tournamentIdsToPrevEvents,
                                sportCatalog,
                                false
                            ), fallibleSportCatalog)
                        }
                        else {
                            Triple(fallibleEventDataBundle, listOf<Tournament>(), fallibleSportCatalog)
                        }
                    }
                }
            }
            .map { triple ->
                val fallibleEventDataBundle = triple.first
                val mappedTournaments = triple.second
                val fallibleSportCatalog = triple.third

                // On success, the response bundle is stored for the next request and only
                // `eventData` goes on. On error, its `errorData` is rewrapped as a `LineupData`
                // error. Tournaments and catalog pass through in both cases.
                when (fallibleEventDataBundle) {
                    is FallibleInstance.Success -> {
                        val eventDataBundle = fallibleEventDataBundle.instance
                        val eventData = eventDataBundle.eventData
                        val eventResponseBundleResponse = eventDataBundle.eventResponseBundle

                        currentEventResponseBundle = eventResponseBundleResponse
                        Triple(eventData.asFallibleInstance(), mappedTournaments, fallibleSportCatalog)
                    }
                    is FallibleInstance.Error -> Triple(FallibleInstance.Error<LineupData>(fallibleEventDataBundle.errorData), mappedTournaments, fallibleSportCatalog)
                }
            }

        // `zip` waits for both Singles. If either one errors, the `Completable` fails and no relay
        // is updated.
        return Singles.zip(fallibleEventCatalogSingle,
            fallibleCombinedEventsAndOutrightsFromLineupEventsSingle)
            .doOnSuccess { pair ->
                val fallibleEventCatalog = pair.first
                val triple = pair.second
                val fallibleLineupData = triple.first
                val mappedTournaments = triple.second
                val fallibleSportCatalog = triple.third

                // Relays are fed in this order, so the lineup, and with it `rxLogos`, updates
                // before the outright tournaments.
                rxEventCatalog.accept(fallibleEventCatalog)

                rxSportCatalog.accept(fallibleSportCatalog)

                // The lineup is published with the mapped outright tournaments merged in by
                // `EventRepositoryMapper`.
                rxLineupData.accept(EventRepositoryMapper.combineEventsAndOutrightTournaments(
                    fallibleLineupData,
                    mappedTournaments)
                )

                // A non-null list becomes a present `Optional`, so after the first load this relay
                // no longer holds `None`, even when the list is empty.
                rxOutrightTournaments.accept(mappedTournaments.toOptional())
            }.ignoreElement()
    }

    /**
     * Only a successful bundle reaches the repository; an error returns a fixed error message
     * instead.
     */
    private fun updateSpecialTablesCatalogIfVersionChangedFromEventDataBundle(
        fallibleEventDataBundle: FallibleInstance<EventDataBundle>,
        lang: String
    ): Single<FallibleInstance<SportCatalog>> = when (fallibleEventDataBundle) {
        is FallibleInstance.Success ->
            specialTablesCatalogRepository.updateCatalog(fallibleEventDataBundle.instance.eventData.catalogSpecialTablesVersion, lang)
        is FallibleInstance.Error -> Single.just(FallibleInstance.Error(ErrorData.Message(errorValue = "Could not assert that special tables version has changed")))
    }

    /**
     * Uses the first event's catalog version, or 0 when the list is empty. An error input returns
     * the same fixed message as above.
     */
    private fun updateSpecialTablesCatalogIfVersionChangedFromSportEvents(
        fallibleSportEvents: FallibleInstance<List<SportEvent>>,
        lang: String
    ): Single<FallibleInstance<SportCatalog>> = when (fallibleSportEvents) {
        is FallibleInstance.Success -> specialTablesCatalogRepository.updateCatalog(fallibleSportEvents.instance.firstOrNull()?.catalogSpecialTablesVersion ?: 0L, lang)
        is FallibleInstance.Error -> Single.just(FallibleInstance.Error(ErrorData.Message(errorValue = "Could not assert that special tables version has changed")))
    }

    /**
     * True only while the repository has no mark that audio translation was turned on for this
     * event.
     */
    override fun checkIfAudioLabelShouldBeShown(eventId: Int): Boolean =
        !eventRepository.checkIfAudioTranslationWasTurnedOn(eventId)

    /**
     * Records the mark that `checkIfAudioLabelShouldBeShown` reads, so the label stops showing for
     * this event.
     */
    override fun markAudioTranslationWasStarted(eventId: Int) {
        eventRepository.markAudioTranslationAsTurnedOn(eventId)
    }

    /**
     * Drops the stored marks, so the label can show again for every event.
     */
    override fun clearCachedAudioTranslationsMarks() =
        eventRepository.clearCachedAudioTranslationsMarks()

    /**
     * Pushes the map to current and future `rxQuoteChanges` subscribers.
     */
    override fun setQuoteChanges(quoteChanges: Map<CompositeQuoteID, QuoteChange>) {
        rxQuoteChanges.accept(quoteChanges)
    }
}
