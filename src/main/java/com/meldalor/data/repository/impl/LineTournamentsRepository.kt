/*
 * Loads the tournament list for a line type and a set of discipline ids, and publishes it through
 * a replaying relay. requestTournaments hands the local and remote provider calls, the noCache
 * flag and a DataExtractor to requestData from AbstractBaseRepository. Subscribers read results
 * from tournaments, while the returned Completable only signals completion or error.
 */
package com.meldalor.data.repository.impl

import com.meldalor.CacheTTL
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.cache.tournamentsCache
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ILineTournamentsRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.line.model.LineType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable

class LineTournamentsRepository(
        cacheFactory: ICacheFactory,
        private val localProvider: ILineMobileProvider,
        private val remoteProvider: ILineMobileProvider
) : AbstractBaseRepository(cacheFactory), ILineTournamentsRepository {

    /**
     * Exposed below only as an Observable, so outside code can subscribe but cannot push values.
     */
    private val tournamentsRelay = BehaviorRelay.create<Resource<List<LineTournamentVO>>>()
    override val tournaments: Observable<Resource<List<LineTournamentVO>>> = tournamentsRelay

    override fun requestTournaments(lineType: LineType, disciplineIds: List<Int>, noCache: Boolean): Completable {
        // The cache is picked from both lineType and disciplineIds, and the identity converter
        // forwards provider lists unchanged.
        return requestData(
                localProvider.tournaments(lineType, disciplineIds),
                remoteProvider.tournaments(lineType, disciplineIds),
                noCache,
                DataExtractor(
                        converter = { it },
                        consumer = tournamentsRelay,
                        cache = cacheFactory.tournamentsCache(lineType, disciplineIds),
                        ttlMillis = CacheTTL.LINE_TOURNAMENTS
                )
        )
    }

}
