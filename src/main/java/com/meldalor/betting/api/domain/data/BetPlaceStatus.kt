/*
 * Models the states a bet placement can report as a serializable sealed hierarchy. Every state
 * carries the submitted coupon, and each subclass fixes isTerminal to mark it as an intermediate
 * step or a final outcome.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.api.data.IErrorData

import java.io.Serializable

sealed class BetPlaceStatus(
    val isTerminal: Boolean
) : Serializable{
    abstract val originalCoupon: Coupon
    /**
     * A plain class, not a data class, so two Begin instances compare by identity rather than by
     * coupon.
     */
    class Begin(override val originalCoupon: Coupon): BetPlaceStatus(false)
    data class RegIdReceived(override val originalCoupon: Coupon, val regId: Long): BetPlaceStatus(false)
    /**
     * Delay states track the retry attempt; DelayBegin holds the full delay, DelayInProgress the
     * time remaining.
     */
    data class DelayBegin(override val originalCoupon: Coupon, val attempt: Int, val delay: Long): BetPlaceStatus(false)
    data class DelayInProgress(override val originalCoupon: Coupon, val attempt: Int, val delayRemaining: Long): BetPlaceStatus(false)
    data class DelayEnd(override val originalCoupon: Coupon, val attempt: Int): BetPlaceStatus(false)
    data class ErrorDelay(override val originalCoupon: Coupon, val attempt: Int): BetPlaceStatus(false)

    /**
     * Every state from here passes true. The regId here is a nullable String, unlike the Long in
     * RegIdReceived.
     */
    data class Success(override val originalCoupon: Coupon, val coupon: IncomingCoupon, val clientSaldo: Double?, val bonusClientSaldo: Double?, val regId: String?) : BetPlaceStatus(true)
    /**
     * Error pairs the general error with an optional coupon-level one.
     */
    data class Error(override val originalCoupon: Coupon, val errorData: IErrorData, val couponErrorData: IErrorData?, val coupon: IncomingCoupon?) : BetPlaceStatus(true)
    data class Failure(override val originalCoupon: Coupon, val errorData: IErrorData) : BetPlaceStatus(true)
    data class CouponChange(override val originalCoupon: Coupon, val change: IncomingCoupon) : BetPlaceStatus(true)
    data class StakeOutOfLimits(override val originalCoupon: Coupon, val coupon: IncomingCoupon) : BetPlaceStatus(true)
    data class TimeoutViolation(override val originalCoupon: Coupon, val availableIn: Long) : BetPlaceStatus(true)
    data class ResultUnknown(override val originalCoupon: Coupon, val errorData: IErrorData, val coupon: IncomingCoupon?) : BetPlaceStatus(true)
    data class InsufficientFunds(override val originalCoupon: Coupon, val errorData: IErrorData) : BetPlaceStatus(true)
}
