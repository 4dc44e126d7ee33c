/*
 * Chooses the first page the cart screen shows and exposes it as live data, together with
 * bet-settings presentation members delegated to an object created by the bet-settings use case.
 * At construction the starting page is resolved on the IO scheduler, then set on the UI scheduler.
 * The subscription is added to the clear-disposables scope. setCurrentPage later overwrites the
 * same live data.
 */
package com.meldalor.cart.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.subscription.domain.repository.IEventSubscriptionRepository

import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class CartViewModel(
    private val payload: CartPayload,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val betSettingsUC: IBetSettingsUC,
    private val eventsSubscriptionRepository: IEventSubscriptionRepository,
    private val historyRepository: IHistoryRepository
) : BaseViewModel(scopesProvider, schedulersProvider),
    ICartViewModel,
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation()
{
    override val cartPage: MutableLiveData<CartPage> = MutableLiveData()

    init {
        val startingPage = cartPage.value
        if (startingPage == null) {
            getStartingPage()
                .observeOn(schedulersProvider.getUiScheduler())
                .subscribe { page -> cartPage.value = page }
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    private fun getStartingPage(): Single<CartPage> {
        // A page given in the payload wins. Otherwise the subscription count is checked before the
        // history coupons, so with, say, two subscriptions the history repository is never
        // queried.
        return Single.fromCallable {
            payload.defaultPage
                ?: if (eventsSubscriptionRepository.subscriptionsCount > 0) {
                    CartPage.Subscriptions
                } else if (historyRepository.getHistoryCoupons().isNotEmpty()) {
                    CartPage.CouponHistory
                } else {
                    CartPage.CouponHistory
                }
        }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }

    /**
     * This uses setValue directly, so it must be called on the main thread, as MutableLiveData
     * requires.
     */
    override fun setCurrentPage(cartPage: CartPage) {
        this.cartPage.value = cartPage
    }
}
