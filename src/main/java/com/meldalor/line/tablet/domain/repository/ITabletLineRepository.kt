/*
 * Declares the repository contract for tablet line data as RxJava streams: a Single gives each
 * initial events or quotes pack, an Observable gives later packs, and synchronous lookups return
 * event handlers and custom factors by id.
 */
package com.meldalor.line.tablet.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.line.tablet.domain.data.EventsUpdateInfo
import com.meldalor.line.tablet.domain.data.QuotesUpdateInfo
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.sdk.tablet.line.response.JsCustomFactor
import com.meldalor.sdk.tablet.line.util.EventHandler

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

interface ITabletLineRepository {
    val updateScheduler: Scheduler
    /**
     * The map is keyed by Int and wrapped in Resource.
     */
    val mergedEvents: Observable<Resource<Map<Int, EventHandler>>>
    fun getEvents(lineMode: TabletLineMode): Observable<Resource<List<EventHandler>>>
    val initialEventsPack: Single<EventsUpdateInfo>
    val eventsPackUpdates: Observable<EventsUpdateInfo>
    val initialQuotesPack: Single<QuotesUpdateInfo>
    val quotesPackUpdates: Observable<QuotesUpdateInfo>
    /**
     * Returns a Completable, so callers learn only whether the update finished or failed.
     */
    fun updateNow(lineMode: TabletLineMode): Completable
    fun getLineInvalidate(lineMode: TabletLineMode): Observable<Unit>
    /**
     * Callers may omit lineMode, which defaults to null; the result is nullable.
     */
    fun getEventById(id: Int, lineMode: TabletLineMode? = null): EventHandler?
    fun getCustomFactor(eventId: Int, factorId: Int): JsCustomFactor?
    fun getBlockedFactorIds(eventId: Int): Set<Int>
}
