/*
 * Declares the view-model contract behind the bet bottom sheet, and it also inherits the system
 * push settings dialog contract. State flows out as one LiveData per panel, covering the sheet,
 * carousel, coupon mode bar, single and coupon info, input, coupon and current bet state.
 * Stake-out-of-limits, bet-error and insufficient-funds results come out as SingleLiveEvent
 * values, so each is delivered once and not replayed like a state. Commands come in as plain calls
 * that place bets, edit the coupon, accept quote changes and manage subscriptions. The two
 * create…Stream methods return Completables, so nothing runs until the caller subscribes, and the
 * caller owns disposal.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.betting.api.domain.data.BetState
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.betting.commons.ui.vo.BetBottomSheetStateVO
import com.meldalor.betting.commons.ui.vo.BetCarouselStateVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.commons.ui.vo.CouponBetInfoStateVO
import com.meldalor.betting.commons.ui.vo.CouponModeBarStateVO
import com.meldalor.betting.commons.ui.vo.CouponStateVO
import com.meldalor.betting.commons.ui.vo.FastBetBarState
import com.meldalor.betting.commons.ui.vo.MakeDepositStateVO
import com.meldalor.betting.commons.ui.vo.PostBetSubscriptionStateVO
import com.meldalor.betting.commons.ui.vo.SingleBetInfoStateVO
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.coupon.api.domain.data.BetSettingsState
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import io.reactivex.Completable
import java.math.BigDecimal

interface IBottomSheetBetVMDelegate : ISystemPushSettingsDialogVMDelegate {
    val bottomSheetState: LiveData<BetBottomSheetStateVO>
    val carouselState: LiveData<BetCarouselStateVO>
    val couponModeBarState: LiveData<CouponModeBarStateVO>
    val singleBetInfoState: LiveData<SingleBetInfoStateVO>
    val couponBetInfoState: LiveData<CouponBetInfoStateVO>
    val inputState: LiveData<BetInputStateVO>
    /**
     * This is the coupon API's BetSettingsState, a different type from the one
     * IBetSettingsVMDelegate exposes, and it is nullable here.
     */
    val betSettings: LiveData<BetSettingsState?>
    val couponState: LiveData<CouponStateVO>
    val currentState: LiveData<BetState>
    /**
     * The list itself may be null, which is a different case from an empty list of actions.
     */
    val betStateAction: LiveData<List<BetStateAction>?>
    val fastBetIndicatorState: LiveData<FastBetBarState>
    val stakeOutOfLimitsEvent: SingleLiveEvent<BetInputStateVO.StakeOutOfLimits>
    val betErrorEvent: SingleLiveEvent<BetInputStateVO.BetError>
    val insufficientFundsEvent: SingleLiveEvent<BetInputStateVO.InsufficientFunds>
    val clock: IClock
    val postBetSubscriptionState: LiveData<PostBetSubscriptionStateVO?>
    val bonusRestrictionInfo: LiveData<RestrictionWidgetInfo?>
    /**
     * This is read back from the value that setCouponModeBarCanBeVisibleAccordingToContainer
     * passes in, so the container decides it from outside.
     */
    val couponModeBarCanBeVisibleAccordingToContainer: LiveData<Boolean>
    val makeDepositState: LiveData<MakeDepositStateVO>
    val useBettingTermsV2: Boolean
    fun proceedToCoupon()
    fun placeBet()
    fun placeFastBet(value: BigDecimal)
    /**
     * The value may be null, and the two flags separate stakes restored from saved state or set in
     * code from other changes.
     */
    fun notifyOnStakeChange(value: BigDecimal?, isRestoredFromSavedState: Boolean, isSetProgrammatically: Boolean)
    fun notifyOnBottomSheetPreExpanded()
    fun notifyOnBottomSheetHidden()
    fun acknowledgeBetResult(isSuccess: Boolean)
    fun createCouponTrackingStream(): Completable
    fun createCouponAutoupdatesStream(): Completable
    fun selectBetType(betType: BetType)
    /**
     * The system type is a bare Int, and its valid range is left to the implementation.
     */
    fun selectSystemType(systemType: Int)
    fun selectCouponItem(id: CompositeQuoteID)
    fun removeCouponItem(id: CompositeQuoteID)
    fun selectCarouselItem(carouselItem: CarouselItemPayload)
    fun acceptChanges(id: CompositeQuoteID)
    fun acceptAllChanges()
    fun subscribeToCoupon(shouldSubscribe: Boolean)
    fun subscribeToEvent(subscriptionType: EventSubscriptionType, shouldSubscribe: Boolean)
    fun manuallyUpdateCoupon()
    fun clearCoupon()
    fun clearAllBlockedQuotes()
    fun clearAllRemovedQuotes()
    fun requestRestrictionFreeCoupon()
    fun setCouponModeBarCanBeVisibleAccordingToContainer(canBeVisible: Boolean)
    /**
     * A null id is accepted by the signature.
     */
    fun useFreeBet(freeBetId: String?)
    /**
     * Passing null is allowed, in place of a concrete ApplyQuotesChangesType.
     */
    fun overrideApplyChangesType(setting: ApplyQuotesChangesType?)
    fun closeComboAlert()
    fun flushSingleBetToCoupon()
    /**
     * This has the same signature as the method on IBottomSheetBetViewDelegate, so a view can hand
     * the call straight through.
     */
    fun buildCouponFromUrlSegment(
            couponSegment: String,
            shouldBeReplaced: Boolean
    )
}
