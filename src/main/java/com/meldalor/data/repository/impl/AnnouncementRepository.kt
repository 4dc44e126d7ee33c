/*
 * Supplies announcement line events by running the base requestData pipeline over a local and a
 * remote ILineMobileProvider. Results are published through a BehaviorRelay. Callers observe
 * events and start loads with requestEvents. The Loading, Success, Error or Failure states of each
 * load all land on that same relay.
 */
package com.meldalor.data.repository.impl

import com.meldalor.CacheTTL
import com.meldalor.data.cache.announcementEventsCache
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.IAnnouncementRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable

class AnnouncementRepository(
    cacheFactory: ICacheFactory,
    private val localProvider: ILineMobileProvider,
    private val remoteProvider: ILineMobileProvider
) : AbstractBaseRepository(cacheFactory), IAnnouncementRepository {

    /**
     * The relay replays its latest resource to new subscribers and has no terminal events, so
     * failures reach observers as Failure values.
     */
    private val eventsRelay = BehaviorRelay.create<Resource<List<LineEventVO>>>()

    override val events: Observable<Resource<List<LineEventVO>>>
        get() = eventsRelay

    override fun requestEvents(noCache: Boolean): Completable {
        // The identity converter keeps the cached type and the published type the same list of
        // LineEventVO.
        return requestData(
            localProvider.announcementEvents(),
            remoteProvider.announcementEvents(),
            noCache,
            DataExtractor<List<LineEventVO>, List<LineEventVO>>(
                { it },
                eventsRelay,
                cacheFactory.announcementEventsCache(),
                CacheTTL.LINE_EVENTS
            )
        )
    }
}
