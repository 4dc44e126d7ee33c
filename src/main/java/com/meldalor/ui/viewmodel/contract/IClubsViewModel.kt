/*
 * Clubs contract that also carries location and club cache operations. It loads clubs inside a map
 * area, or from the cache, as one-shot Singles.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.provider.contract.ILocationProvider
import com.meldalor.data.vo.ClubVO
import io.reactivex.Single
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IClubsViewModel : IViewModel,
    ILocationProvider,
    IClubsCache {

    /**
     * The two latitude/longitude pairs mark the bounds of the area to load.
     */
    fun loadClubsInBounds(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double
    ): Single<List<ClubVO>>

    fun loadCachedClubs(): Single<List<ClubVO>>
}
