/*
 * Club map contract that also acts as a clubs provider and a location provider. It exposes the
 * cached clubs, a default map zoom level and a way to add one club to the cache.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.provider.contract.IClubsProvider
import com.meldalor.data.provider.contract.ILocationProvider
import com.meldalor.data.vo.ClubVO
import io.reactivex.Flowable
import io.reactivex.Single
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IClubsMapViewModel : IViewModel, IClubsProvider, ILocationProvider {
    val cachedClubs: Flowable<List<ClubVO>>
    val defaultZoom: Float

    fun addClubToCache(club: ClubVO): Single<Long>
}
