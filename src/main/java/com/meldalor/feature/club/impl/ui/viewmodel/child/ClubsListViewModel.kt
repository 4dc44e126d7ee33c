/*
 * Turns the parent's clubs for the current area into list rows and forwards row taps and the
 * my-location action back to the parent. The parent's club stream and the delegated footer state
 * are combined, and each pair is mapped through ClubsVOUtils together with the user's location.
 * The result is posted to clubItems, which the view observes. The subscription is disposed through
 * the scope's on-clear disposables.
 */
package com.meldalor.feature.club.impl.ui.viewmodel.child

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.domain.Clubs
import com.meldalor.feature.club.commons.ui.util.ClubsVOUtils
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

/**
 * Footer members are implemented by delegating to footerVMDelegate, so rxFooterState below is the
 * delegate's stream.
 */
class ClubsListViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val parent: IClubsViewModel,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider),
    IClubsListViewModel,
    IFooterVMDelegate by footerVMDelegate {

    // Starts with a loading placeholder until the first club list arrives
    override val clubItems = MutableLiveData<List<IViewObject>>(listOf(LoadingVO))

    init {
        // Marks this screen as the clubs screen before any data arrives.
        setScreen(ScreenKind.CLUBS)

        // combineLatest emits only after both the clubs stream and the footer stream have each
        // emitted once, so until then the list keeps showing LoadingVO; afterwards a change on
        // either side rebuilds the whole list.
        Observables.combineLatest(parent.rxClubsItemsInCurrentArea, rxFooterState)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .map { (clubsObject: Clubs, footerState: FooterState) ->
                ClubsVOUtils.map(clubsObject, parent.getUserLocation(), footerState)
            }
            .subscribe { clubItems.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onClubClicked(club: Club) {
        // Club selection is handled by the parent and is not kept here.
        parent.selectClub(club)
    }

    override fun openMyLocation() {
        parent.openMyLocation()
    }
}
