/*
 * Contract for top events and smart filters, each split into live-only or full views. The read
 * methods return Observables of Resource-wrapped lists, except getSmartFilters, which returns a
 * plain list. The update methods return Completables, and rxEvents exposes a stream of
 * TopRepositoryEvent values.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.SmartFilterDTO
import com.meldalor.sdk.top.model.TopEventDTO
import io.reactivex.Completable
import io.reactivex.Observable

interface ITopRepository {

    fun getSmartFilters(liveOnly: Boolean): List<SmartFilterDTO>

    fun getSmartFiltersStream(liveOnly: Boolean): Observable<Resource<List<SmartFilterDTO>>>

    fun getTopEventsBySmartFilter(filterId: Int, liveOnly: Boolean): Observable<Resource<List<TopEventDTO>>>

    fun getTopLiveEvents(): Observable<Resource<List<TopEventDTO>>>

    fun getTopLineEvents(): Observable<Resource<List<TopEventDTO>>>

    fun getTopEvents(liveOnly: Boolean): Observable<Resource<List<TopEventDTO>>>

    /**
     * Both parameters have defaults, so callers may pass neither.
     */
    fun updateTopEvents(onlyUnlessCached: Boolean = false, lineType: LineType? = null): Completable

    fun updateSmartFilters(onlyUnlessCached: Boolean, liveOnly: Boolean): Completable

    val rxEvents: Observable<TopRepositoryEvent>

    fun updateTopEventsBySmartFilter(smartFilterId: Int, onlyUnlessCached: Boolean = false): Completable
}
