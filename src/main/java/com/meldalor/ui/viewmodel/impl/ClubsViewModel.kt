/*
 * Tracks which clubs are already on the map and returns only newly fetched clubs for a map area.
 * Area queries go through the delegated clubs provider on an IO thread. The results are filtered
 * against the shared set under its lock and delivered on the main thread.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.provider.contract.IClubsProvider
import com.meldalor.data.provider.contract.ILocationProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ClubVO
import com.meldalor.ui.viewmodel.contract.IClubsViewModel
import com.meldalor.utils.database.entities.ClubEntity
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClubsViewModel(
        rx: RxEnvironment,
        clubsProvider: IClubsProvider,
        locationProvider: ILocationProvider,
        clubsCache: IClubsCache)
    : BaseViewModel(rx)
        , IClubsViewModel
        , IClubsProvider by clubsProvider
        , ILocationProvider by locationProvider
        , IClubsCache by clubsCache
{
  // Clubs already handed out; it is touched from IO threads, so every read and write goes through
  // synchronized on this set.
  private val clubsOnMap = mutableSetOf<ClubVO>()

  // The copy is taken under the lock when the Single runs on the IO thread, so callers get a
  // snapshot list rather than the live set.
  override fun loadCachedClubs(): Single<List<ClubVO>> = Single.just(clubsOnMap)
      .map { synchronized(clubsOnMap) { clubsOnMap.toList() } }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())

  override fun loadClubsInBounds(lat1: Double, lng1: Double, lat2: Double, lng2: Double):
      Single<List<ClubVO>> = getClubsInArea(lat1, lng1, lat2, lng2)
      .filterAndAddToCache()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())



  private fun Single<List<ClubVO>>.filterAndAddToCache() = this
      .map { synchronized(clubsOnMap) { filterCache(it) } }
      .doOnSuccess {
        synchronized(clubsOnMap) { clubsOnMap.addAll(it) }
      }

  /**
   * Keeps only the clubs that are not shown on the map yet.
   */
  private fun filterCache(list: List<ClubVO>): List<ClubVO> {
    val map = mutableListOf<ClubVO>()
    for (elem in list) {
      // add returns false for a club already cached or repeated earlier in this list, so with {A}
      // cached, [A, B, B] yields [B] and leaves {A, B}.
      if (!clubsOnMap.add(elem))
        continue

      map.add(elem)
    }

    return map.toList()
  }

}
