/*
 * Turns each callback of the SDK's bet-placement message transformer into a BetPlaceStatus tagged
 * with the coupon given at construction, so every status can be matched to its bet. BetController
 * builds one per upstream message and calls the inherited transform. Resources and locale are used
 * only to build error texts.
 */
package com.meldalor.betting.domain.controller

import android.content.res.Resources

import com.meldalor.R
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.IncomingCoupon
import com.meldalor.sdk.helper.BetPlaceMessageTransformer

import java.util.Locale

class BetPlaceTransformer(
    private val resources: Resources,
    private val locale: Locale,
    private val coupon: Coupon
) : BetPlaceMessageTransformer<BetPlaceStatus>() {

    override fun transformRegistrationIdReceived(regId: Long) =
        BetPlaceStatus.RegIdReceived(coupon, regId)

    override fun transformDelayBegin(attempt: Int, delay: Long) =
        BetPlaceStatus.DelayBegin(coupon, attempt, delay)

    override fun transformDelayInProgress(attempt: Int, delayRemaining: Long) =
        BetPlaceStatus.DelayInProgress(coupon, attempt, delayRemaining)

    override fun transformDelayEnd(attempt: Int) =
        BetPlaceStatus.DelayEnd(coupon, attempt)

    override fun transformSuccess(incomingCoupon: IncomingCoupon) =
        BetPlaceStatus.Success(coupon, incomingCoupon)

    /**
     * The incoming coupon's result code wins over errorCode. For example, errorCode 5 with
     * resultCode 12 gives 12, and with no coupon it gives 5 and a null message. The message is
     * requested by the locale's ISO 639-2 three-letter code, such as "eng".
     */
    override fun transformError(errorCode: Int, incomingCoupon: IncomingCoupon?) =
        BetPlaceStatus.Error(
            coupon,
            ErrorData.Message(
                incomingCoupon?.resultCode ?: errorCode,
                errorValue = incomingCoupon?.getErrorMessage(locale.isO3Language)
            ),
            incomingCoupon
        )

    override fun transformCouponChange(change: IncomingCoupon) =
        BetPlaceStatus.CouponChange(coupon, change)

    override fun transformStakeOutOfLimits(incomingCoupon: IncomingCoupon) =
        BetPlaceStatus.StakeOutOfLimits(coupon, incomingCoupon)

    override fun transformTimeoutViolation(availableIn: Long) =
        BetPlaceStatus.TimeoutViolation(coupon, availableIn)

    /**
     * Unlike transformError, the code stays null when no coupon arrives. The localized
     * result-unknown text is used when the coupon is missing or has no message.
     */
    override fun transformResultUnknown(incomingCoupon: IncomingCoupon?) =
        BetPlaceStatus.ResultUnknown(
            coupon,
            ErrorData.Message(
                incomingCoupon?.resultCode,
                errorValue = incomingCoupon?.getErrorMessage(locale.isO3Language)
                    ?: resources.getString(R.string.err_bet_result_unknown)
            ),
            incomingCoupon
        )

}
