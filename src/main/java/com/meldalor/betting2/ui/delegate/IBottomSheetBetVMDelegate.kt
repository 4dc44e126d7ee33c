/*
 * Declares what a bet bottom-sheet view model delegate offers its UI: read-only LiveData for bet
 * state, restrictions, coupon, carousel, stake input, bet info and the coupon mode bar, plus
 * commands the UI calls on user actions and sheet transitions. The Unit-returning commands give no
 * direct result, so the UI learns their outcome by observing those streams. Two methods instead
 * hand back Completable streams that the caller must subscribe to.
 */
package com.meldalor.betting2.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.betting2.domain.data.BetState
import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.betting2.ui.widget.BetBottomSheetStateVO
import com.meldalor.betting2.ui.widget.BetCarouselStateVO
import com.meldalor.betting2.ui.widget.BetInputStateVO
import com.meldalor.betting2.ui.widget.CouponBetInfoStateVO
import com.meldalor.betting2.ui.widget.CouponModeBarStateVO
import com.meldalor.betting2.ui.widget.CouponStateVO
import com.meldalor.betting2.ui.widget.FastBetIndicatorStateVO
import com.meldalor.betting2.ui.widget.PostBetSubscriptionStateVO
import com.meldalor.betting2.ui.widget.SingleBetInfoStateVO
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.subscription.domain.model.EventSubscriptionType
import io.reactivex.Completable
import java.math.BigDecimal

interface IBottomSheetBetVMDelegate {

    val restrictionInteraction: IRestrictionUC.Interaction
    val restrictionPresentation: IRestrictionUC.Presentation

    val currentState: LiveData<BetState>
    val fastBetIndicatorState: LiveData<FastBetIndicatorStateVO?>

    val bottomSheetState: LiveData<BetBottomSheetStateVO>
    val betStateAction: LiveData<List<BetStateAction>>
    val couponState: LiveData<CouponStateVO?>
    val carouselState: LiveData<BetCarouselStateVO>
    val inputState: LiveData<BetInputStateVO?>
    val singleBetInfoState: LiveData<SingleBetInfoStateVO?>
    val couponBetInfoState: LiveData<CouponBetInfoStateVO?>

    val postBetSubscriptionState: LiveData<PostBetSubscriptionStateVO?>
    val couponModeBarState: LiveData<CouponModeBarStateVO>
    /**
     * Paired by name with setCouponModeBarCanBeVisibleAccordingToContainer, which takes the
     * Boolean that the container reports.
     */
    val couponModeBarCanBeVisibleAccordingToContainer: LiveData<Boolean>

    val clock: IClock

    /**
     * These return Completable rather than Unit, so the caller decides when to subscribe and is
     * responsible for disposing the subscription.
     */
    fun createCouponTrackingStream(): Completable
    fun createCouponAutoupdatesStream(): Completable

    fun notifyOnBottomSheetPreExpanded()

    fun notifyOnBottomSheetHidden()

    /**
     * value is nullable so that an empty stake can be reported; isSetProgrammatically tells a
     * stake set by code apart from one entered by the user.
     */
    fun notifyOnStakeChange(value: BigDecimal?, isSetProgrammatically: Boolean)
    fun proceedToCoupon()

    fun clearCoupon()
    fun clearAllRemovedQuotes()
    fun clearAllBlockedQuotes()

    fun buildCouponFromUrlSegment(couponSegment: String)

    fun placeBet()
    fun acknowledgeBetResult(isSuccess: Boolean)

    fun selectSystemType(systemType: Int)

    fun selectCouponItem(id: CompositeQuoteID)
    fun removeCouponItem(id: CompositeQuoteID)

    fun selectCarouselItem(carouselItem: CarouselItemPayload)

    fun selectBetType(betType: BetType)

    fun acceptChanges(id: CompositeQuoteID)

    fun acceptAllChanges()

    fun subscribeToCoupon(shouldSubscribe: Boolean)

    fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean)

    fun setCouponModeBarCanBeVisibleAccordingToContainer(canBeVisible: Boolean)
}
