/*
 * Declares the regular betting contract: observable state streams, per-quote states and bet
 * placement status, plus commands for coupon editing, carousel and bet type selection, event
 * subscriptions, stake and bet results. Most commands return Completable. The exceptions are the
 * listener setter, the coupon item updater factory and the manual stake notifier, which return no
 * Rx type for a caller to subscribe to.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.betting2.domain.data.BetStateStreams
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

import kotlin.Unit

interface IBetUC {

    val rxStateStreams: Observable<BetStateStreams>

    val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>>

    /**
     * Wrapped in Optional so that "no status" can still be emitted, since RxJava 2 observables
     * cannot emit null.
     */
    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>

    /**
     * Takes a plain Kotlin callback that receives batches of bet state actions, rather than
     * exposing them as a stream.
     */
    fun setOnActionsRequestedListener(listener: (List<BetStateAction>) -> Unit)

    //region Coupon state

    fun placeBet(): Completable

    fun createCouponTrackingStream(): Completable

    fun createCouponAutoupdatesStream(): Completable

    fun createStateEventsStream(): Completable

    /**
     * Builds an updater from an event adapter and a quote adapter that share quote type Q; E and Q
     * are bounded by Any, so neither may be nullable.
     */
    fun <E : Any, Q : Any> createCouponItemUpdater(
            eventAdapter: IEventAdapter<E, Q>,
            quoteAdapter: IQuoteAdapter<Q>): ICouponItemUpdater<E, Q>

    fun acceptAllChanges(): Completable

    /**
     * Single-quote counterpart of acceptAllChanges, addressed by composite quote ID.
     */
    fun acceptSingleChange(id: CompositeQuoteID): Completable

    fun selectCarouselItem(carouselItem: CarouselItemPayload): Completable

    //endregion
    //region Single coupon

    fun selectCouponItem(couponItem: CouponItem): Completable

    //endregion
    //region Coupon

    fun proceedToCoupon(): Completable

    fun removeCouponItemFromCart(id: CompositeQuoteID): Completable

    fun clearCoupon(): Completable

    //endregion
    //region Coupon bet type

    fun selectBetType(betType: BetType): Completable

    //endregion
    //region Events subscription

    fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean): Completable

    fun subscribeToCoupon(shouldSubscribe: Boolean): Completable

    fun clearAllBlockedQuotes(): Completable

    fun clearAllRemovedQuotes(): Completable

    //endregion
    //region Stake

    fun notifyOnBottomSheetPreExpanded(): Completable

    fun notifyOnBottomSheetHidden(): Completable

    /**
     * Accepts null and returns Unit, so it differs from the Completable-based stake notifications
     * above.
     */
    fun notifyOnManualStakeChange(value: BigDecimal?)

    //endregion
    //region Bet status

    fun acknowledgeBetResult(isSuccess: Boolean): Completable

    //endregion
    //region Single line to coupon

    fun buildCouponFromUrlSegment(couponSegment: String): Completable

    //endregion
}
