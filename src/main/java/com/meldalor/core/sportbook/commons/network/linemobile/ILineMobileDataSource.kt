/*
 * Declares the reactive contract for reading sportsbook line data: event view tables, lineups,
 * live event info, events by id, and team or tournament logos, each returned as an RxJava Single
 * that yields one response or an error.
 */
package com.meldalor.core.sportbook.commons.network.linemobile

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.commons.network.linemobile.query.EventCatalogTablesResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LineEventResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LineupResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LiveEventInfoResponse
import com.meldalor.core.sportbook.commons.network.linemobile.query.LogosResponse

import io.reactivex.Single

interface ILineMobileDataSource {

    /**
     * A null disciplineId is allowed here; in LineMobileDataSource it leaves the skId parameter
     * out of the request.
     */
    fun eventViewTables(version: String, disciplineId: Int?): Single<EventCatalogTablesResponse>

    fun lineup(eventId: Int, version: Long): Single<LineupResponse>

    fun liveEventInfo(eventId: Int): Single<LiveEventInfoResponse>

    fun eventsByIds(
        lineType: LineType,
        eventIds: Collection<Int>,
        includeQuoteNames: Boolean,
        lang: String
    ): Single<LineEventResponse>

    fun logos(teamsType: String, teamIds: Collection<Int>): Single<LogosResponse>

    fun logosByTournamentIds(tournamentIds: Collection<Int>): Single<LogosResponse>

}
