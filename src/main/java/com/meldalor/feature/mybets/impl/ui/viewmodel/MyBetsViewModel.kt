/*
 * Picks the page the my-bets screen opens on and holds the current selection. Construction reads a
 * required payload from saved state, computes the starting page on the IO scheduler and writes it
 * to pageType on the UI scheduler. Later choices arrive through selectPageType. Tab bar and menu
 * state calls are forwarded to the injected delegates through Kotlin interface delegation.
 */
package com.meldalor.feature.mybets.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.deposit.bubble.api.IDepositBubbleVMDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.menu.item.type.api.IMenuStateVMDelegate
import com.meldalor.mybets.api.ui.data.MyBetsPageType
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.subscription.api.domain.repository.IEventSubscriptionRepository

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlin.UninitializedPropertyAccessException

internal class MyBetsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val eventsSubscriptionRepository: IEventSubscriptionRepository,
    private val historyRepository: IHistoryRepositoryRx,
    private val tabbarVMDelegate: ITabbarVMDelegate,
    private val menuStateVMDelegate: IMenuStateVMDelegate,
    private val depositBubbleVMDelegate: IDepositBubbleVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider),
    IMyBetsViewModel,
    ITabbarVMDelegate by tabbarVMDelegate,
    IMenuStateVMDelegate by menuStateVMDelegate
{
    override val pageType: MutableLiveData<MyBetsPageType> = MutableLiveData()
    private val payload: MyBetsPayload

    init {
        // A missing "payload" entry makes construction fail with
        // UninitializedPropertyAccessException, so getStartingPage always has a payload to read.
        payload = savedStateHandle.get<MyBetsPayload>("payload")
            ?: throw UninitializedPropertyAccessException(MyBetsPayload::class.java.canonicalName + " missing")

        // A fresh MutableLiveData() holds null, so the lookup starts here; its subscription joins
        // onClearDisposables.
        if (pageType.value == null) {
            getStartingPage()
                .observeOn(schedulersProvider.uiScheduler)
                .subscribe { pageType.value = it }
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    private fun getStartingPage(): Single<MyBetsPageType> {
        // A default page from the payload wins. Otherwise the result is History if any coupons
        // exist, then Favorites if subscriptions exist, else History. Example: no default, zero
        // coupons and three subscriptions give Favorites.
        return Single.fromCallable {
            payload.defaultPageType
                ?: if (historyRepository.historyCoupons.isNotEmpty()) {
                    MyBetsPageType.History
                } else if (eventsSubscriptionRepository.subscriptionsCount > 0) {
                    MyBetsPageType.Favorites
                } else {
                    MyBetsPageType.History
                }
        }
            .subscribeOn(schedulersProvider.ioScheduler)
    }

    override fun selectPageType(pageType: MyBetsPageType) {
        // postValue accepts calls from any thread; observers see the value later on the main
        // thread.
        this.pageType.postValue(pageType)
    }
}
