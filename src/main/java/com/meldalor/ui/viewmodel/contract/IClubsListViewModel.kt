/*
 * Club list contract that exposes the cached clubs as a Flowable, so it can emit updated lists
 * over time.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ClubVO
import io.reactivex.Flowable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IClubsListViewModel : IViewModel {
    val cachedClubs: Flowable<List<ClubVO>>
}
