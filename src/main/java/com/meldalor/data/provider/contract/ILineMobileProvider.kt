/*
 * Declares queries over line data for a given LineType. They cover disciplines, tournaments within
 * disciplines, events by discipline or tournament ids, top and announcement events, one event's
 * lineup at a version, and free-text event search. All but the search return a Maybe of a
 * Resource; the search returns a Single.
 */
package com.meldalor.data.provider.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.line.model.LineType

import io.reactivex.Maybe
import io.reactivex.Single

import java.security.NoSuchAlgorithmException

interface ILineMobileProvider {

    fun disciplines(lineType: LineType): Maybe<Resource<List<LineDisciplineVO>>>

    /**
     * Java callers must catch or declare NoSuchAlgorithmException here and on eventsByTournaments;
     * Kotlin callers need not.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun eventsByDisciplines(lineType: LineType, disciplinesIds: Collection<Int>): Maybe<Resource<List<LineEventVO>>>

    fun tournaments(lineType: LineType, disciplinesIds: Collection<Int>): Maybe<Resource<List<LineTournamentVO>>>

    @Throws(NoSuchAlgorithmException::class)
    fun eventsByTournaments(lineType: LineType, tournamentsIds: Collection<Int>): Maybe<Resource<List<LineEventVO>>>

    fun announcementEvents(): Maybe<Resource<List<LineEventVO>>>

    fun topEvents(lineType: LineType): Maybe<Resource<List<LineEventVO>>>

    fun eventLineup(eventId: Int, version: Long): Maybe<Resource<EventLineupVO>>

    /**
     * lineType defaults to null, so callers may search without naming a line type.
     */
    fun filteredEvents(query: String, lineType: LineType? = null): Single<Resource<List<LineEventVO>>>
}
