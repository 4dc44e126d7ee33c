/*
 * Turns the parent's stream of clubs in the current area into view objects for a list. Until the
 * first emission, the list holds a single loading item. Club clicks and the my-location action go
 * straight to the parent.
 */
package com.meldalor.club.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.util.ClubsVOUtils
import com.meldalor.club.ui.viewmodel.IClubsViewModel
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider

import io.reactivex.rxkotlin.addTo

class ClubsListViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val parent: IClubsViewModel
) : BaseViewModel(scopesProvider, schedulersProvider), IClubsListViewModel {

    /**
     * Starts as a one-element list holding LoadingVO, so the screen shows a loading row before any
     * clubs arrive.
     */
    override val clubItems: MutableLiveData<List<IViewObject>> = MutableLiveData(listOf(LoadingVO))

    override fun onClubClicked(club: Club) {
        parent.selectClub(club)
    }

    override fun openMyLocation() {
        parent.openMyLocation()
    }

    /**
     * The mapping comes after observeOn, so ClubsVOUtils.map and getUserLocation run on the UI
     * scheduler, and the user location is read again for each emission. The subscription is
     * disposed through the onClear disposables.
     */
    init {
        parent.rxClubsItemsInCurrentArea
                .subscribeOn(schedulersProvider.ioScheduler)
                .observeOn(schedulersProvider.uiScheduler)
                .map { ClubsVOUtils.map(it, parent.getUserLocation()) }
                .subscribe { clubItems.postValue(it) }
                .addTo(scopesProvider.onClearDisposables)
    }
}
