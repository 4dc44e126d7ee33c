/*
 * Declares the reactive contract for loading sports line data, meaning disciplines, tournaments
 * and events, for a given language and line type. Each call returns one Single whose
 * FallibleInstance carries the decoded response.
 */
package com.meldalor.line.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.network.datasource.response.DisciplinesResponse
import com.meldalor.line.commons.network.datasource.response.SportEventsResponse
import com.meldalor.line.commons.network.datasource.response.TournamentsResponse
import io.reactivex.Single

interface ISportDataSource {

    fun getDisciplines(langIso2: String, lineType: LineType): Single<FallibleInstance<DisciplinesResponse>>

    /**
     * Tournaments are limited to the given discipline IDs. The filter is optional and may narrow
     * them further.
     */
    fun getTournaments(
        langIso2: String,
        lineType: LineType,
        disciplineIds: Set<Int>,
        filter: EventFilter?
    ): Single<FallibleInstance<TournamentsResponse>>

    /**
     * Events can be selected in three ways: by tournament IDs here, by a smart filter ID, or
     * directly by event IDs. All three yield the same SportEventsResponse shape.
     */
    fun getEventsByTournamentIds(
        langIso2: String,
        lineType: LineType,
        tournamentIds: Set<Int>
    ): Single<FallibleInstance<SportEventsResponse>>

    fun getEventsBySmartFilterId(
        langIso2: String,
        lineType: LineType,
        smartFilterId: Int
    ): Single<FallibleInstance<SportEventsResponse>>

    fun getEventsByEventsIds(
        langIso2: String,
        lineType: LineType,
        eventsIds: Set<Int>
    ): Single<FallibleInstance<SportEventsResponse>>
}
