/*
 * Turns the SDK handle's Single responses into Resource-wrapped value objects for
 * ILineMobileProvider. Each method makes one request, or two for eventsByDisciplines, and checks
 * the response's errorCode: 0 maps the DTOs to value objects inside Resource.Success with the
 * ACTIVE source, and any other code becomes Resource.Error with that code and message. Errors
 * thrown by the stream are turned into an emitted value by onErrorReturn, so callers read failures
 * from the Resource rather than from onError. The shared dateFormatFactory is handed to every
 * event and lineup conversion, and all methods but filteredEvents end by converting the Single to
 * a Maybe.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Keeps no state of its own beyond the handle, which does the requests, and the dateFormatFactory
 * used by the value-object converters.
 */
class LineMobileNetworkProvider constructor(
    private val handle: LineMobileHandle,
    private val dateFormatFactory: DateFormatFactory
) : ILineMobileProvider {
    /**
     * Wraps each discipline DTO in a LineDisciplineVO and keeps the response order.
     */
    override fun disciplines(lineType: LineType): Maybe<Resource<List<LineDisciplineVO>>> =
        handle.disciplines(lineType).flatMap { response ->
            val result =
                if (response.errorCode == 0) {
                    response.disciplines
                        .map { discipline -> LineDisciplineVO(discipline) }
                        .let { disciplines -> Resource.Success(disciplines, Resource.Source.ACTIVE) }
                } else Resource.Error(response.errorCode, null, response.errorMessage)

            // Single.just keeps the flatMap result a Single, so the later onErrorReturn and
            // toMaybe apply to every branch.
            Single.just(result)
        }.onErrorReturn { error ->
            Resource.Failure(error)
        }.toMaybe()

    /**
     * Passes the discipline ids straight to the handle, and the mapping and error values come from
     * the two closure objects.
     */
    override fun tournaments(
        lineType: LineType,
        disciplinesIds: Collection<Int>
    ): Maybe<Resource<List<LineTournamentVO>>> =
        handle.tournaments(lineType, disciplinesIds)
            .flatMap(LineMobileNetworkProviderTournamentsClosure)
            .onErrorReturn(LineMobileNetworkProviderTournamentsClosure2)
            .toMaybe()

    override fun eventsByDisciplines(
        lineType: LineType,
        disciplinesIds: Collection<Int>
    ): Maybe<Resource<List<LineEventVO>>> =
        // Loads the tournaments of the disciplines first, then the events of those tournaments.
        handle.tournaments(lineType, disciplinesIds).flatMap { response ->
            if (response.errorCode != 0) {
                // The explicit type argument makes this branch's Single type match the other two
                // branches, so the if-else has one type.
                Single.just<Resource<List<LineEventVO>>>(Resource.Error(response.errorCode, null, response.errorMessage))
            } else if (response.tournaments.isEmpty()) {
                // An empty tournament list ends the chain here with an empty Success and makes no
                // events request.
                Single.just(Resource.Success(emptyList(), Resource.Source.ACTIVE))
            } else {
                // The inner response is the events response and hides the outer tournaments
                // response inside this lambda.
                handle.events(lineType, response.tournaments.map { it.id }).flatMap { response ->
                    val result =
                        if (response.errorCode == 0) {
                            response.events
                                .map { events -> LineEventVO.fromDTO(events, response.events, false, dateFormatFactory) }
                                .let { Resource.Success(it, Resource.Source.ACTIVE) }
                        } else Resource.Error(response.errorCode, null, response.errorMessage)

                    Single.just(result)
                }
            }
        }.onErrorReturn(LineMobileNetworkProviderEventsByDisciplinesClosure2).toMaybe()

    override fun eventsByTournaments(lineType: LineType, tournamentsIds: Collection<Int>): Maybe<Resource<List<LineEventVO>>> =
        handle.events(lineType, tournamentsIds).flatMap { response ->
            val result =
                if (response.errorCode == 0) {
                    response.events
                        .map { event -> LineEventVO.fromDTO(event, response.events, false, dateFormatFactory) }
                        .let { Resource.Success(it, Resource.Source.ACTIVE) }
                } else Resource.Error(response.errorCode, null, response.errorMessage)

            Single.just(result)
        }.onErrorReturn(LineMobileNetworkProviderEventsByTournamentsClosure2).toMaybe()

    /**
     * Unlike the other event queries, this request takes no line type or ids.
     */
    override fun announcementEvents(): Maybe<Resource<List<LineEventVO>>> =
        handle.announcement().flatMap { response ->
            val result =
                if (response.errorCode == 0) {
                    response.events
                        .map { event -> LineEventVO.fromDTO(event, response.events, false, dateFormatFactory) }
                        .let { Resource.Success(it, Resource.Source.ACTIVE) }
                } else Resource.Error(response.errorCode, null, response.errorMessage)

            Single.just(result)
        }.onErrorReturn {
            Resource.Failure(it)
        }.toMaybe()

    override fun eventLineup(eventId: Int, version: Long): Maybe<Resource<EventLineupVO>> =
        handle.lineup(eventId).flatMap { response ->
            val result =
                if (response.errorCode == 0) {
                    // The whole lineup response becomes one EventLineupVO, not a list.
                    EventLineupVO
                        .fromResponse(response, dateFormatFactory)
                        .let { Resource.Success(it, Resource.Source.ACTIVE) }
                } else Resource.Error(response.errorCode, null, response.errorMessage)

            Single.just(result)
        }.onErrorReturn {
            Resource.Failure(it)
        }.toMaybe()

    override fun topEvents(lineType: LineType): Maybe<Resource<List<LineEventVO>>> =
        handle.topEvents(lineType).flatMap {
            val result =
                if (it.errorCode == 0) {
                    // The mapped events are re-sorted by the comparator below, so the result order
                    // can differ from the response order.
                    it.events
                        .map { events -> LineEventVO.fromDTO(events, it.events, false, dateFormatFactory) }
                        .sortedWith(LineMobileNetworkProviderTopEventsSpecialInlinedSortedByClosure1x1())
                        .let { topEvents -> Resource.Success(topEvents, Resource.Source.ACTIVE) }
                } else Resource.Error(it.errorCode, null, it.errorMessage)

            Single.just(result)
        }.onErrorReturn(LineMobileNetworkProviderTopEventsClosure2).toMaybe()

    /**
     * A null lineType calls the handle overload without a line type, and this method returns a
     * Single rather than a Maybe.
     */
    override fun filteredEvents(query: String, lineType: LineType?): Single<Resource<List<LineEventVO>>> =
        (lineType
            ?.let { handle.filteredEvents(query, lineType) }
            ?: handle.filteredEvents(query))
                .flatMap { response ->
                    val result =
                        if (response.errorCode == 0) {
                            response.events
                                .map { event -> LineEventVO.fromDTO(event, response.events, false, dateFormatFactory) }
                                .let { Resource.Success(it, Resource.Source.ACTIVE) }
                        } else Resource.Error(response.errorCode, null, response.errorMessage)

                    Single.just(result)
                }.onErrorReturn(LineMobileNetworkProviderFilteredEventsClosure2)
}
