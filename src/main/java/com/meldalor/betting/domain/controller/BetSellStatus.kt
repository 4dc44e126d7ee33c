/*
 * Represents each state of a bet sale as an immutable value that carries the same marker, price
 * and change option, plus extra data for some states. Each subclass fixes isTerminal itself: it is
 * false for the five in-progress states and true for the five final outcomes, so observers can
 * stop once it is true. Because the class is Serializable, its payload fields are serialized along
 * with it.
 */
package com.meldalor.betting.domain.controller

import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse
import java.io.Serializable

/**
 * Subclasses redeclare marker, price and change as data-class properties, so those fields take
 * part in equals, hashCode and copy. isTerminal is only a base constructor argument, so it is left
 * out of them and cannot be changed through copy.
 */
sealed class BetSellStatus(
    open val marker: Long,
    open val price: Double,
    open val change: BetSellChangeOption,
    val isTerminal: Boolean,
) : Serializable {

    data class Begin(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
    ) : BetSellStatus(marker, price, change, false)

    data class RegIdReceived(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val regId: Long,
    ) : BetSellStatus(marker, price, change, false)

    /**
     * DelayBegin holds the full delay, and DelayInProgress holds the time still remaining.
     */
    data class DelayBegin(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val attempt: Int,
        val delay: Long,
    ) : BetSellStatus(marker, price, change, false)

    data class DelayInProgress(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val attempt: Int,
        val delayRemaining: Long,
    ) : BetSellStatus(marker, price, change, false)

    data class DelayEnd(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val attempt: Int,
    ) : BetSellStatus(marker, price, change, false)

    data class Success(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
    ) : BetSellStatus(marker, price, change, true)

    /**
     * Besides the numeric denialReason, Denied keeps the whole CouponSellResponse for callers.
     */
    data class Denied(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val denialReason: Int,
        val response: CouponSellResponse,
    ) : BetSellStatus(marker, price, change, true)

    data class ResultUnknown(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
    ) : BetSellStatus(marker, price, change, true)

    data class Failure(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val errorData: ErrorData.Exception,
    ) : BetSellStatus(marker, price, change, true)

    data class Error(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val errorData: ErrorData.Message,
    ) : BetSellStatus(marker, price, change, true)
}
