/*
 * Declares the betting operations a controller offers and the status types that report their
 * progress. Placing a regular or super express coupon and selling a coupon each return a Flowable
 * that emits a series of statuses. Lookups for event updates, stake limits and free bets return a
 * single Resource instead. Both status hierarchies split non-terminal progress states from final
 * outcomes through the isTerminal flag that every subclass fixes in its constructor call.
 */
package com.meldalor.data.controller.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventVO
import com.meldalor.data.vo.LimitsVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse
import com.meldalor.sdk.free_bets.model.FreeBetsData
import com.meldalor.sdk.superexpress.model.SuperexpressCoupon

import io.reactivex.Flowable
import io.reactivex.Single

import java.io.Serializable

interface IBetController : Serializable {

    /**
     * Each subclass hard-codes isTerminal, so a subscriber can tell a final result from a progress
     * step without matching every type. For example, DelayBegin(attempt = 1, delay = 500) reports
     * false, while Success reports true.
     */
    sealed class Status(
        val isTerminal: Boolean
    ) : Serializable {

        class Begin : Status(false)
        data class RegIdReceived(val regId: Long) : Status(false)
        /**
         * DelayBegin, DelayInProgress and DelayEnd share an attempt number, so the countdown
         * values belong to that numbered attempt.
         */
        data class DelayBegin(val attempt: Int, val delay: Long) : Status(false)
        data class DelayInProgress(val attempt: Int, val delayRemaining: Long) : Status(false)
        data class DelayEnd(val attempt: Int) : Status(false)

        data class Success(val coupon: IncomingCoupon) : Status(true)
        /**
         * The coupon is nullable here, so an Error may arrive without any returned coupon.
         */
        data class Error(val errorData: ErrorData.Message, val coupon: IncomingCoupon?) : Status(true)
        data class Failure(val errorData: ErrorData.Exception) : Status(true)
        /**
         * Carries both the coupon that was submitted and the incoming change, so the two can be
         * compared.
         */
        data class CouponChange(val oldCoupon: Coupon, val change: IncomingCoupon) : Status(true)
        data class StakeOutOfLimits(val coupon: IncomingCoupon) : Status(true)
        data class TimeoutViolation(val availableIn: Long) : Status(true)
        /**
         * Has the same fields as Error but is a separate type, so callers can handle it
         * differently.
         */
        data class ResultUnknown(val errorData: ErrorData.Message, val coupon: IncomingCoupon?) : Status(true)

    }

    /**
     * Every sell state repeats the marker, price and change given to sell, so any single emission
     * identifies the sale it belongs to.
     */
    sealed class SellStatus(
        val marker: Long,
        val price: Double,
        @CouponSellHandle.Change val change: String,
        val isTerminal: Boolean
    ) : Serializable {

        class Begin(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String
        ) : SellStatus(marker, price, change, false)

        class RegIdReceived(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            val regId: Long
        ) : SellStatus(marker, price, change, false)

        class DelayBegin(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            val attempt: Int,
            val delay: Long
        ) : SellStatus(marker, price, change, false)

        class DelayInProgress(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            val attempt: Int,
            val delayRemaining: Long,
        ) : SellStatus(marker, price, change, false)

        class DelayEnd(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            val attempt: Int
        ) : SellStatus(marker, price, change, false)

        // terminal
        class Success(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            val response: CouponSellResponse
        ) : SellStatus(marker, price, change, true)

        /**
         * The denial reason is an Int constrained by CouponSellResponse.DenialReason, and response
         * is nullable, so a denial may come without a response object.
         */
        class Denied(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            @CouponSellResponse.DenialReason val denialReason: Int,
            val response: CouponSellResponse?
        ) : SellStatus(marker, price, change, true)

        class ResultUnknown(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
        ) : SellStatus(marker, price, change, true)

        class Failure(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            val errorData: ErrorData.Exception
        ) : SellStatus(marker, price, change, true)

        class Error(
            marker: Long,
            price: Double,
            @CouponSellHandle.Change change: String,
            val errorData: ErrorData.Message
        ) : SellStatus(marker, price, change, true)

    }

    /**
     * Returns a stream rather than a single result, so callers receive intermediate statuses
     * before the terminal one.
     */
    fun place(coupon: Coupon): Flowable<Status>

    fun placeSuperExpress(coupon: SuperexpressCoupon): Flowable<Status>

    fun update(coupon: Coupon): Single<Resource<List<EventVO>>>

    fun stakeLimits(coupon: Coupon): Single<Resource<LimitsVO>>

    fun freeBets(): Single<Resource<FreeBetsData>>

    /**
     * The change string must be one of the values allowed by CouponSellHandle.Change; all three
     * arguments are copied into each SellStatus emitted.
     */
    fun sell(marker: Long, price: Double, @CouponSellHandle.Change change: String): Flowable<SellStatus>

}
