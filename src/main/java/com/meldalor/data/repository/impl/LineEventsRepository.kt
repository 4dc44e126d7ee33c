/*
 * Loads line events either by discipline ids or by tournament ids, and both paths publish into one
 * shared replaying relay. Each method hands its local and remote provider calls, the noCache flag
 * and a DataExtractor to requestData, then returns the resulting Completable. Callers read the
 * events from events, not from the Completable.
 */
package com.meldalor.data.repository.impl

import com.meldalor.CacheTTL
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.cache.eventsByDisciplinesCache
import com.meldalor.data.cache.eventsByTournamentsCache
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ILineEventsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.LineType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import java.security.NoSuchAlgorithmException

class LineEventsRepository(
        cacheFactory: ICacheFactory,
        private val localProvider: ILineMobileProvider,
        private val remoteProvider: ILineMobileProvider
) : AbstractBaseRepository(cacheFactory), ILineEventsRepository {

    /**
     * Both request methods use this relay as their consumer, so events shows whatever the most
     * recent of either request delivered, not one list per query.
     */
    private val eventsRelay = BehaviorRelay.create<Resource<List<LineEventVO>>>()
    override val events: Observable<Resource<List<LineEventVO>>> = eventsRelay

    /**
     * The annotation declares the checked exception for Java callers; Kotlin callers are not
     * forced to handle it.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun requestEventsByDisciplines(lineType: LineType, disciplineIds: List<Int>, noCache: Boolean): Completable {
        // The cache comes from both lineType and disciplineIds, so the id list is part of what
        // selects it.
        return requestData(
                localProvider.eventsByDisciplines(lineType, disciplineIds),
                remoteProvider.eventsByDisciplines(lineType, disciplineIds),
                noCache,
                DataExtractor(
                        converter = { it },
                        consumer = eventsRelay,
                        cache = cacheFactory.eventsByDisciplinesCache(lineType, disciplineIds),
                        ttlMillis = CacheTTL.LINE_EVENTS
                )
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun requestEventsByTournaments(lineType: LineType, tournamentIds: List<Int>, noCache: Boolean): Completable {
        // Unlike requestEventsByDisciplines, this passes a literal ttlMillis of 0 instead of a
        // CacheTTL constant.
        return requestData(
                localProvider.eventsByTournaments(lineType, tournamentIds),
                remoteProvider.eventsByTournaments(lineType, tournamentIds),
                noCache,
                DataExtractor(
                        converter = { it },
                        consumer = eventsRelay,
                        cache = cacheFactory.eventsByTournamentsCache(lineType, tournamentIds),
                        ttlMillis = 0
                )
        )
    }

}
