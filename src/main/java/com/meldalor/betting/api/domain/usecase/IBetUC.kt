/*
 * Main betting contract for the coupon UI. Most commands return Completable, so their effects are
 * reported through completion or error rather than a value, while coupon and bet state is read
 * from the rx streams. Subscription, coupon update, bet placement and stream setup are all asked
 * for through this single interface. Requested UI actions reach the caller through the listener
 * passed to setOnActionsRequestedListener.
 */
package com.meldalor.betting.api.domain.usecase

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.BetStateStreams
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItem
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

interface IBetUC {

    /**
     * Maps each composite quote id to its current quote state; each emission holds the whole map.
     */
    val rxItemStates: Observable<Map<CompositeQuoteID, QuoteState>>
    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>
    val rxStateStreams: Observable<BetStateStreams>
    /**
     * A nullable, non-reactive property, so reading it gives the value at that moment; null means
     * no free bet id is set.
     */
    val bonusFreeBetIdForUse: String?
    val couponItemsCount: Observable<Int>

    fun overrideApplyChangesType(overriddenSetting: ApplyQuotesChangesType?): Completable
    /**
     * isSubscriptionBlocked defaults to false, so a call with two arguments never asks for a
     * blocked subscription.
     */
    fun subscribeToEvent(
        subscriptionType: EventSubscriptionType,
        shouldSubscribe: Boolean,
        isSubscriptionBlocked: Boolean = false
    ): Completable
    fun requestCouponUpdate(requestRestrictionFreeCoupon: Boolean = false): Completable
    fun flushSingleBetToCoupon(): Completable
    fun clearCoupon(): Completable
    fun subscribeToCoupon(shouldSubscribe: Boolean, isSubscriptionBlocked: Boolean = false): Completable
    /**
     * Variance on the adapters lets callers pass adapters typed more loosely: the event adapter
     * accepts any supertype of E and may yield any subtype of Q, and the quote adapter accepts any
     * supertype of Q.
     */
    fun <E, Q> createCouponItemUpdater(
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q>
    fun clearAllBlockedQuotes(): Completable
    fun clearAllRemovedQuotes(): Completable
    fun removeCouponItemFromCart(id: CompositeQuoteID): Completable
    fun acceptSingleChange(id: CompositeQuoteID): Completable
    fun acceptAllChanges(): Completable
    fun notifyOnBottomSheetHidden(): Completable
    fun notifyOnBottomSheetPreExpanded(): Completable
    /**
     * The value is nullable, so a cleared stake can be reported; this returns Unit and gives no
     * completion signal.
     */
    fun notifyOnManualStakeChange(value: BigDecimal?, isRestoredFromSavedState: Boolean)
    fun useBonusFreeBet(freeBetId: String?)
    fun clearFreBetForUse(): Completable
    fun proceedToCoupon(): Completable
    fun placeBet(): Completable
    fun placeFastBet(value: BigDecimal): Completable
    fun acknowledgeBetResult(isSuccess: Boolean): Completable
    fun closeComboAlert(): Completable
    fun buildCouponFromUrlSegment(
        couponSegment: String,
        shouldBeReplaced: Boolean
    ): Completable
    /**
     * The three create methods return Completable, so callers only learn whether the setup
     * finished or failed.
     */
    fun createStateEventsStream(): Completable
    fun createCouponTrackingStream(): Completable
    fun createCouponAutoupdatesStream(): Completable
    /**
     * The listener takes a list, so one callback can deliver several BetStateAction commands at
     * once, for example hiding the sheet and showing the coupon bar.
     */
    fun setOnActionsRequestedListener(listener: (value: List<BetStateAction>) -> Unit)
    fun selectCarouselItem(carouselItem: CarouselItemPayload): Completable
    fun selectCouponItem(couponItem: CouponItem): Completable
    fun selectBetType(betType: BetType): Completable
}
