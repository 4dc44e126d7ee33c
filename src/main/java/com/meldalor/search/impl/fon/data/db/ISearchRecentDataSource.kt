/*
 * Contract for stored recent search queries and recent events: live Observable streams,
 * synchronous list reads, and additions returned as Completable.
 */
package com.meldalor.search.impl.fon.data.db

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.search.impl.fon.data.model.RecentEventDTO
import io.reactivex.Completable
import io.reactivex.Observable

interface ISearchRecentDataSource {
    val rxRecentQueries: Observable<List<String>>
    val rxRecentEvents: Observable<List<RecentEventDTO>>

    fun getAllRecentQueries(): List<String>
    fun getAllRecentEvents(): List<RecentEventDTO>
    fun addRecentQuery(query: String): Completable
    fun addRecentEvent(eventId: Int, lineType: LineType): Completable
}
