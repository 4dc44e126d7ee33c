/*
 * Contract for loading one event lineup by id and the event catalog, limited to one discipline
 * when disciplineId is not null.
 */
package com.meldalor.event.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.event.domain.model.EventCatalogModel
import com.meldalor.event.domain.model.LineupData

import io.reactivex.Observable
import io.reactivex.Single

interface IEventRepository {
    fun getEvent(eventId: Int): Single<Resource<LineupData>>
    fun getEventCatalog(disciplineId: Int?): Observable<Resource<EventCatalogModel>>
}
