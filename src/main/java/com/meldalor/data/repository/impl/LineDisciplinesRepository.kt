/*
 * Keeps the latest discipline list and the latest top-event list for the line in two replaying
 * relays, and fills them on request. Each request method passes a local and a remote provider call
 * for the given LineType, the noCache flag and a DataExtractor to requestData from
 * AbstractBaseRepository, then returns its Completable. The data reaches subscribers only through
 * disciplines or topEvents, never through that Completable.
 */
package com.meldalor.data.repository.impl

import com.meldalor.CacheTTL
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.cache.disciplinesCache
import com.meldalor.data.cache.topEventsCache
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ILineDisciplinesRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.LineType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable

class LineDisciplinesRepository(
        cacheFactory: ICacheFactory,
        private val localProvider: ILineMobileProvider,
        private val remoteProvider: ILineMobileProvider
) : AbstractBaseRepository(cacheFactory), ILineDisciplinesRepository {

    /**
     * BehaviorRelay replays its latest Resource to each new subscriber and never terminates, so
     * observers keep receiving results across repeated requests.
     */
    private val disciplinesRelay = BehaviorRelay.create<Resource<List<LineDisciplineVO>>>()
    override val disciplines: Observable<Resource<List<LineDisciplineVO>>> = disciplinesRelay

    private val topEventsRelay = BehaviorRelay.create<Resource<List<LineEventVO>>>()
    override val topEvents: Observable<Resource<List<LineEventVO>>> = topEventsRelay

    override fun requestDisciplines(lineType: LineType, noCache: Boolean): Completable {
        // The identity converter forwards provider lists unchanged, and the cache is obtained for
        // this lineType.
        return requestData(
            localProvider.disciplines(lineType),
            remoteProvider.disciplines(lineType),
            noCache,
            DataExtractor(
                converter = { it },
                consumer = disciplinesRelay,
                cache = cacheFactory.disciplinesCache(lineType),
                ttlMillis = CacheTTL.LINE_DISCIPLINES
            )
        )
    }

    override fun requestTopEvents(lineType: LineType, noCache: Boolean): Completable {
        // Same flow as requestDisciplines, with the top-events cache and its own TTL constant.
        return requestData(
                localProvider.topEvents(lineType),
                remoteProvider.topEvents(lineType),
                noCache,
                DataExtractor(
                        converter = { it },
                        consumer = topEventsRelay,
                        cache = cacheFactory.topEventsCache(lineType),
                        ttlMillis = CacheTTL.LINE_TOP_EVENTS
                )
        )
    }

}
