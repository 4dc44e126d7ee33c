/*
 * Models each status a bet placement can report for a coupon as a sealed hierarchy, so a `when`
 * over it can be exhaustive; every status keeps the coupon it started from, and `isTerminal`
 * separates in-progress states from final outcomes.
 */
package com.meldalor.betting.domain.controller

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.IncomingCoupon
import java.io.Serializable

/**
 * `isTerminal` is fixed per subclass through the constructor argument, never by callers.
 */
sealed class BetPlaceStatus(
    val isTerminal: Boolean
) : Serializable {

    abstract val originalCoupon: Coupon

    /**
     * `Begin` is a plain class, so unlike the data classes its equality is by identity.
     */
    class Begin(override val originalCoupon: Coupon) : BetPlaceStatus(false)
    data class RegIdReceived(override val originalCoupon: Coupon, val regId: Long) : BetPlaceStatus(false)
    /**
     * The three delay states share `attempt`, so observers can tie progress updates to one
     * attempt.
     */
    data class DelayBegin(override val originalCoupon: Coupon, val attempt: Int, val delay: Long) : BetPlaceStatus(false)
    data class DelayInProgress(override val originalCoupon: Coupon, val attempt: Int, val delayRemaining: Long) : BetPlaceStatus(false)
    data class DelayEnd(override val originalCoupon: Coupon, val attempt: Int) : BetPlaceStatus(false)

    /**
     * Every status from here on passes true, so each is a final outcome.
     */
    data class Success(override val originalCoupon: Coupon, val coupon: IncomingCoupon) : BetPlaceStatus(true)
    /**
     * `coupon` is nullable here and in `ResultUnknown`, so consumers must handle its absence.
     */
    data class Error(override val originalCoupon: Coupon, val errorData: ErrorData.Message, val coupon: IncomingCoupon?) : BetPlaceStatus(true)
    data class Failure(override val originalCoupon: Coupon, val errorData: ErrorData.Exception) : BetPlaceStatus(true)
    data class CouponChange(override val originalCoupon: Coupon, val change: IncomingCoupon) : BetPlaceStatus(true)
    data class StakeOutOfLimits(override val originalCoupon: Coupon, val coupon: IncomingCoupon) : BetPlaceStatus(true)
    data class TimeoutViolation(override val originalCoupon: Coupon, val availableIn: Long) : BetPlaceStatus(true)
    data class ResultUnknown(
        override val originalCoupon: Coupon,
        val errorData: ErrorData.Message,
        val coupon: IncomingCoupon?
    ) : BetPlaceStatus(true)
}
