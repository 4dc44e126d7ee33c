/*
 * Turns each sell-flow callback from CouponSellMessageTransformer into the matching BetSellStatus.
 * Every status is stamped with the marker, price and change option fixed at construction. Each
 * method copies its callback arguments into the status unchanged, except that errors are wrapped
 * in ErrorData and success reports the response sum.
 */
package com.meldalor.betting.commons.domain.controller

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.coupon.commons.domain.util.CouponSellMessageTransformer
import com.meldalor.coupon.commons.network.query.CouponSellResponse

internal class BetSellTransformer(
    private val marker: Long,
    private val price: Double,
    private val change: BetSellChangeOption
) : CouponSellMessageTransformer<BetSellStatus>() {

    override fun transformRegistrationIdReceived(regId: Long): BetSellStatus.RegIdReceived {
        return BetSellStatus.RegIdReceived(marker, price, change, regId)
    }

    /**
     * The attempt number and delay length pass through as given.
     */
    override fun transformDelayBegin(attempt: Int, delay: Long): BetSellStatus.DelayBegin {
        return BetSellStatus.DelayBegin(marker, price, change, attempt, delay)
    }

    override fun transformError(errorCode: Int, errorMessage: String?): BetSellStatus.Error {
        // The middle ErrorData argument is always null, and a null message yields a null view
        // object.
        return BetSellStatus.Error(
            marker, price, change,
            ErrorData.Message(errorCode, null, errorMessage?.asVO())
        )
    }

    override fun transformDelayInProgress(
        attempt: Int, delayRemaining: Long
    ): BetSellStatus.DelayInProgress {
        // delayRemaining is passed through as received and is not recomputed.
        return BetSellStatus.DelayInProgress(marker, price, change, attempt, delayRemaining)
    }

    override fun transformDelayEnd(attempt: Int): BetSellStatus.DelayEnd {
        return BetSellStatus.DelayEnd(marker, price, change, attempt)
    }

    override fun transformSuccess(response: CouponSellResponse): BetSellStatus.Success {
        // Success reports the response sum in place of the constructor price.
        return BetSellStatus.Success(marker, response.sum, change)
    }

    override fun transformDenied(
        denialReason: Int, response: CouponSellResponse
    ): BetSellStatus.Denied {
        // The whole response is kept alongside the denial code.
        return BetSellStatus.Denied(marker, price, change, denialReason, response)
    }

    override fun transformResultUnknown(): BetSellStatus.ResultUnknown {
        return BetSellStatus.ResultUnknown(marker, price, change)
    }
}
