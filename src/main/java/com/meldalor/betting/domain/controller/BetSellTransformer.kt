/*
 * Turns each coupon-sell progress callback from CouponSellMessageTransformer into the matching
 * BetSellStatus. Every status carries the marker and change option fixed at construction. All of
 * them except Success also carry the requested price. One instance therefore only serves the
 * single sell request those three values describe.
 */
package com.meldalor.betting.domain.controller

import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.features.coupon_sell.response.CouponSellResponse
import com.meldalor.sdk.helper.CouponSellMessageTransformer

class BetSellTransformer(
    private val marker: Long,
    private val price: Double,
    private val change: BetSellChangeOption
    ) : CouponSellMessageTransformer<BetSellStatus>() {
    override fun transformRegistrationIdReceived(regId: Long): BetSellStatus.RegIdReceived =
        BetSellStatus.RegIdReceived(marker, price, change, regId)

    override fun transformDelayBegin(attempt: Int, delay: Long): BetSellStatus.DelayBegin =
        BetSellStatus.DelayBegin(marker, price, change, attempt, delay)

    /**
     * The error code and message are wrapped in ErrorData.Message, with null passed as its middle
     * argument.
     */
    override fun transformError(errorCode: Int, errorMessage: String?): BetSellStatus.Error =
        BetSellStatus.Error(marker, price, change, ErrorData.Message(errorCode, null, errorMessage))

    override fun transformDelayInProgress(attempt: Int, delayRemaining: Long): BetSellStatus.DelayInProgress =
        BetSellStatus.DelayInProgress(marker, price, change, attempt, delayRemaining)

    override fun transformDelayEnd(attempt: Int): BetSellStatus.DelayEnd =
        BetSellStatus.DelayEnd(marker, price, change, attempt)

    /**
     * Success reports response.sum instead of the constructor's price, so the amount shown after a
     * sale comes from the server response.
     */
    override fun transformSuccess(response: CouponSellResponse): BetSellStatus.Success =
        BetSellStatus.Success(marker, response.sum, change)

    /**
     * The full response is kept alongside the denial reason so that callers can inspect it.
     */
    override fun transformDenied(denialReason: Int, response: CouponSellResponse): BetSellStatus.Denied =
        BetSellStatus.Denied(marker, price, change, denialReason, response)

    override fun transformResultUnknown(): BetSellStatus.ResultUnknown =
        BetSellStatus.ResultUnknown(marker, price, change)
}
