/*
 * Gives the club search screen its cached clubs as ClubVO lists, either all of them or passed
 * through a filter the caller supplies. Cache calls are delegated to the injected cache. The
 * filtered stream does its mapping and filtering before observeOn and delivers its results on the
 * Android main thread.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ClubVO
import com.meldalor.ui.viewmodel.contract.IClubsSearchViewModel
import com.meldalor.utils.async
import com.meldalor.utils.database.entities.mapToClubVO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClubsSearchViewModel(rx: RxEnvironment, clubsCache: IClubsCache)
    : BaseViewModel(rx), IClubsSearchViewModel, IClubsCache by clubsCache {

    private val searchRelay = BehaviorRelay.create<List<ClubVO>>()
    override val search: Observable<List<ClubVO>> = searchRelay

    override val cachedClubs: Flowable<List<ClubVO>>
        get() = getAllClubs()
                .map { list -> list.map { it.mapToClubVO() } }
                .async()

    /**
     * filterClubs runs again on each list the cache emits, before observeOn, so it runs off the
     * main thread. It receives the whole mapped list, and only its return value reaches the
     * subscriber. For example, a filter that keeps clubs whose names match a query is applied
     * afresh to every new cache list.
     */
    override fun getFilteredCachedClubs(filterClubs: (List<ClubVO>) -> List<ClubVO>): Flowable<List<ClubVO>> {
        return getAllClubs()
                .map { list -> list.map { it.mapToClubVO() } }
                .map { filterClubs(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
