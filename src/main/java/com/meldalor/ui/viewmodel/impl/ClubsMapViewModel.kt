/*
 * Backs the clubs map screen. Cache, club provider and location calls are delegated to the
 * injected objects. Two conversions are added: a ClubVO is stored as the cache's entity type, and
 * cached entities are read back as ClubVO lists. The reported zoom is the fixed DEFAULT_ZOOM.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.provider.contract.IClubsProvider
import com.meldalor.data.provider.contract.ILocationProvider
import com.meldalor.data.provider.impl.ClubsProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ClubVO
import com.meldalor.data.vo.mapToClubEntity
import com.meldalor.ui.viewmodel.contract.IClubsMapViewModel
import com.meldalor.utils.async
import com.meldalor.utils.database.entities.mapToClubVO
import io.reactivex.Flowable
import io.reactivex.Single

class ClubsMapViewModel(
        rx: RxEnvironment,
        clubsProvider: ClubsProvider,
        clubsCache: IClubsCache,
        locationProvider: ILocationProvider
) : BaseViewModel(rx), IClubsMapViewModel,
        IClubsCache by clubsCache,
        IClubsProvider by clubsProvider,
        ILocationProvider by locationProvider {

    override val defaultZoom: Float
        get() = DEFAULT_ZOOM

    override fun addClubToCache(club: ClubVO): Single<Long> {
        // The club is mapped to an entity before the cache's addClub is called; the Single carries
        // the Long that addClub returns.
        return addClub(club.mapToClubEntity()).async()
    }

    /**
     * Each read builds a new Flowable. Every emitted entity list is mapped element by element, so
     * an empty list comes through as an empty list.
     */
    override val cachedClubs: Flowable<List<ClubVO>>
        get() = getAllClubs()
                .map { list -> list.map { it.mapToClubVO() } }
                .async()
}
