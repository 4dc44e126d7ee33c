/*
 * Models the states of a bet sell operation as a closed set of immutable, Serializable values,
 * each carrying the same marker, price and change. Five states are non-terminal (Begin,
 * RegIdReceived and the three Delay states), and five are terminal. Because the class is sealed,
 * an exhaustive when over a status must handle every subclass.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.coupon.commons.network.query.CouponSellResponse

import java.io.Serializable

/**
 * isTerminal is a base-class constructor value, not a data-class property, so each subclass's
 * equals, hashCode and copy ignore it; copy still keeps it, since the subclass fixes it.
 */
sealed class BetSellStatus(
    open val marker: Long,
    open val price: Double,
    open val change: BetSellChangeOption,
    val isTerminal: Boolean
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
     * DelayBegin holds the full delay, while DelayInProgress holds the remaining time; the same
     * attempt value links the three Delay states.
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
     * Keeps both the numeric denialReason and the whole CouponSellResponse, so the response
     * travels with the status.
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
        val errorData: IErrorData,
    ) : BetSellStatus(marker, price, change, true)

    /**
     * Error has the same fields as Failure, so only the type tells the two apart.
     */
    data class Error(
        override val marker: Long,
        override val price: Double,
        override val change: BetSellChangeOption,
        val errorData: IErrorData,
    ) : BetSellStatus(marker, price, change, true)
}
