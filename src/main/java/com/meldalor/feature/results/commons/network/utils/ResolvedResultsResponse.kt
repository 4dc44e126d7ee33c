/*
 * Builds an id-indexed, cross-linked view of one or more raw results responses. Each merge stores
 * disciplines by id, wraps every event listed by a tournament into an ExtendedResultEvent tied to
 * its discipline and tournament, and either adds new tournaments or extends known ones.
 * mergeResult accumulates what the merges added until clearMergeResult() resets it. merge and the
 * two query methods are synchronized on the instance, so a query never sees a merge half done.
 */
package com.meldalor.feature.results.commons.network.utils

import com.meldalor.feature.results.commons.network.model.ExtendedResultEvent
import com.meldalor.feature.results.commons.network.model.ExtendedResultTournament
import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.feature.results.commons.network.model.ResultEvent
import com.meldalor.feature.results.commons.network.response.ResultsResponse

/**
 * The default LinkedHashMaps keep first-insertion order; replacing the value of an existing id
 * keeps that id's original position.
 */
class ResolvedResultsResponse(
    private val rawResponse: ResultsResponse,
    private val _disciplines: MutableMap<Long, ResultDiscipline> = LinkedHashMap(),
    private val _tournaments: MutableMap<Long, ExtendedResultTournament> = LinkedHashMap(),
    private val _events: MutableMap<Long, ExtendedResultEvent> = LinkedHashMap()
) {

    /**
     * These are live views of the maps, so they reflect later merges.
     */
    val disciplines: Collection<ResultDiscipline> get() = _disciplines.values
    val tournaments: Collection<ExtendedResultTournament> get() = _tournaments.values
    val events: Collection<ExtendedResultEvent> get() = _events.values

    /**
     * Set on the first merge, which runs from init.
     */
    lateinit var mergeResult: MergeResult

    init {
        merge(rawResponse)
    }

    fun getDisciplineById(id: Long) = _disciplines[id]

    fun getTournamentById(id: Long) = _tournaments[id]

    fun getEventById(id: Long) = _events[id]

    /**
     * Lets the next merges report only what they add.
     */
    fun clearMergeResult() {
        mergeResult = MergeResult(false, false, false)
    }

    @Synchronized
    fun merge(rawResponse: ResultsResponse) {

        if (!::mergeResult.isInitialized)
            clearMergeResult()

        val events = HashMap<Long, ResultEvent>()
        // Collects this call's flags, which are folded into the instance result at the end.
        val mergeResult =
                MergeResult(false, false , false)

        for (discipline in rawResponse.disciplines) {
            // put returns the previous value, so null means the id was unseen. A null discipline
            // id throws NullPointerException.
            mergeResult.hasNewDisciplines = _disciplines.put(discipline.id!!, discipline) == null || mergeResult.hasNewDisciplines
        }

        // Events are only staged here. Only those listed by a tournament reach _events, and a
        // later duplicate id overwrites an earlier one.
        for (event in rawResponse.events) {
            events[event.id] = event
        }

        rawResponse.tournaments.forEach { tournament ->

            val extendedTournamentEvents = ArrayList<ExtendedResultEvent>()
            val replacedEvents = ArrayList<ExtendedResultEvent>()
            // Disciplines are merged first, so a tournament can refer to one from this response or
            // an earlier one. An unknown discipline throws at the !! below as soon as it is used.
            val discipline = _disciplines[tournament.disciplineId]

            tournament.eventIds.forEach { eventId ->

                val extendedEvent = ExtendedResultEvent(events[eventId]!!, discipline!!, tournament)
                extendedTournamentEvents.add(extendedEvent)

                // The replaced wrapper is remembered so it can be removed from the known
                // tournament's event list below.
                val previousEvent = _events.put(eventId, extendedEvent)
                if (previousEvent != null) replacedEvents.add(previousEvent)
                mergeResult.hasNewEvents = previousEvent == null || mergeResult.hasNewEvents
            }

            // For a known tournament its events are appended, replacing any already listed with
            // the same ids.
            if (_tournaments.containsKey(tournament.id)) {

                _tournaments[tournament.id]?.events?.removeAll(replacedEvents)
                _tournaments[tournament.id]?.events?.addAll(extendedTournamentEvents)
                _tournaments[tournament.id]?.eventIds?.addAll(tournament.eventIds)
            } else {
                // The key is known to be absent here, so put returns null and every new tournament
                // sets the flag.
                mergeResult.hasNewTournaments =
                        _tournaments.put(tournament.id, ExtendedResultTournament(tournament,
                                                                                 discipline!!,
                                                                                 extendedTournamentEvents)) == null || mergeResult.hasNewTournaments
            }
        }

        // Flags only accumulate: a merge that adds nothing leaves earlier true flags set.
        this.mergeResult.merge(mergeResult)
    }

    @Synchronized
    fun queryTournaments(restriction: AbstractQuery.Restriction<ExtendedResultTournament>): List<ExtendedResultTournament> {

        // Returns a new list in insertion order. Each restriction is evaluated while the lock is
        // held.
        val result = ArrayList<ExtendedResultTournament>()

        tournaments.forEach { tournament ->
            if (restriction.isSatisfied(tournament)) {
                result.add(tournament)
            }
        }

        return result
    }

    @Synchronized
    fun queryEvents(restriction: AbstractQuery.Restriction<ExtendedResultEvent>): List<ExtendedResultEvent> {

        // Returns a new list in insertion order, built the same way as queryTournaments.
        val result = ArrayList<ExtendedResultEvent>()

        events.forEach { event ->
            if (restriction.isSatisfied(event)) {
                result.add(event)
            }
        }

        return result
    }
}
