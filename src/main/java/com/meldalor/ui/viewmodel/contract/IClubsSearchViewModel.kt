/*
 * Club search contract: cachedClubs streams the cache, search emits result lists, and a
 * caller-supplied list filter narrows the cached clubs.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ClubVO
import io.reactivex.Flowable
import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IClubsSearchViewModel : IViewModel {
    val cachedClubs: Flowable<List<ClubVO>>
    val search: Observable<List<ClubVO>>

    fun getFilteredCachedClubs(filterClubs: (List<ClubVO>) -> List<ClubVO>): Flowable<List<ClubVO>>
}
