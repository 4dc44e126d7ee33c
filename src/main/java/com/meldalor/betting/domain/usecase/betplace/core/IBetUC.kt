/*
 * Declares the contract of the bet placement use case. It exposes Rx streams of coupon items,
 * coupon, stake, stake input state, bet process, keyboard visibility and per-quote states. It also
 * provides a factory for coupon item updaters and factories for two helper objects. An Interaction
 * pushes UI events, item selections, visibility and lifecycle binding into the use case. A
 * Presentation exposes LiveData and Observables for the UI to observe.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface IBetUC {

    val rxAllCouponItems: Observable<List<CouponItem>>
    val rxBetPlaceProcess: Observable<Optional<BetInputStateVO.BetProcess>>
    val rxCoupon: Observable<Coupon>
    val rxCouponItemsDataPack: Observable<CouponItemsDataPack>
    val rxIsCustomKeyboardShown: Observable<Boolean>
    val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>>
    val rxStake: Observable<MoneyInputVO>
    val rxStakeInputState: Observable<BetInputStateVO>

    /**
     * The in and out variance lets callers pass adapters that are typed more broadly, while the
     * returned updater is typed with exact E and Q.
     */
    fun <E, Q> createCouponItemUpdater(
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q>

    /**
     * Only this factory takes an RxEnvironment; createPresentation needs no arguments.
     */
    fun createInteraction(rxEnvironment: RxEnvironment): Interaction
    fun createPresentation(): Presentation

    /**
     * All five methods return nothing, so an Interaction only accepts input: UI events, coupon
     * item selections, visibility and lifecycle binding.
     */
    interface Interaction {

        fun bindPeriodicCouponUpdatesToLifecycle(lifecycle: Lifecycle)
        fun enableCouponUpdates()
        fun handleUiEvent(uiEvent: InternalBetPlaceUIEvent)
        fun selectCouponItems(couponItems: List<CouponItem>)
        fun updateIsVisibleToUser(isVisibleToUser: Boolean)
    }

    /**
     * Every member is read-only. Most are LiveData for rendered state, while externalUiEvent and
     * scrollCarouselToStart are plain Observables.
     */
    interface Presentation {

        val carouselItems: LiveData<List<BetCarouselItemVO>>
        val couponSubscriptionEnabled: LiveData<Boolean>
        val eventSubscriptionEnabled: LiveData<Boolean>
        val externalUiEvent: Observable<List<ExternalBetPlaceUIEvent>>
        val inputSource: LiveData<BetInputSource>
        val isCustomKeyboardShown: LiveData<Boolean>
        val isVisibleToUser: LiveData<Boolean>
        val potentialWinAmount: LiveData<Optional<String>>
        val scrollCarouselToStart: Observable<Unit>
        val showSignInRequirement: LiveData<Boolean>
        val stake: LiveData<MoneyInputVO>
        val stakeInputState: LiveData<BetInputStateVO>
    }
}
