/*
 * Maps each bet-placement outcome to a BetPlaceStatus that carries the Coupon given at
 * construction. Error-like outcomes wrap a result code and an optional message in
 * ErrorData.Message. That message text comes from the incoming coupon's getErrorMessage, keyed by
 * the ISO 3 language of the locale as read at call time. A result-unknown outcome with no coupon
 * text falls back to the injected string.
 */
package com.meldalor.betting.commons.domain.controller

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.data.ErrorData

/**
 * coupon is the outgoing coupon tagged onto every status. The locale manager is read on each call,
 * so a language change applies to later messages.
 */
class BetPlaceTransformer(
    private val localeManager: ILocaleManager,
    private val coupon: Coupon,
    private val betResultUnknownErrorMessage: IStringVO
) : BetPlaceMessageTransformer<BetPlaceStatus>() {

    override fun transformRegistrationIdReceived(regId: Long) = BetPlaceStatus.RegIdReceived(coupon, regId)

    override fun transformDelayBegin(
        attempt: Int,
        delay: Long
    ) = BetPlaceStatus.DelayBegin(coupon, attempt, delay)

    override fun transformDelayInProgress(
        attempt: Int,
        delayRemaining: Long
    ) = BetPlaceStatus.DelayInProgress(coupon, attempt, delayRemaining)

    override fun transformDelayEnd(attempt: Int) = BetPlaceStatus.DelayEnd(coupon, attempt)

    override fun transformErrorDelay(attempt: Int): BetPlaceStatus = BetPlaceStatus.ErrorDelay(coupon, attempt)

    /**
     * The parameter coupon shadows the property. this.coupon is the outgoing coupon, and coupon is
     * the server's IncomingCoupon.
     */
    override fun transformSuccess(
        coupon: IncomingCoupon,
        clientSaldo: Double?,
        bonusClientSaldo: Double?,
        regId: String?
    ) = BetPlaceStatus.Success(this.coupon, coupon, clientSaldo, bonusClientSaldo, regId)

    /**
     * Error holds two messages: the raw code and text from the message args, and a second one
     * built from the incoming coupon's resultCode and localized text. The second is null when
     * there is no coupon.
     */
    override fun transformError(
        errorCode: Int,
        errorMessage: String?,
        incomingCoupon: IncomingCoupon?
    ) = BetPlaceStatus.Error(
        coupon,
        ErrorData.Message(errorCode, null, errorMessage?.asVO()),
        incomingCoupon?.run {
            ErrorData.Message(
                resultCode,
                null,
                getErrorMessage(localeManager.locale.isO3Language)?.asVO()
            )
        },
        incomingCoupon
    )

    override fun transformCouponChange(change: IncomingCoupon) = BetPlaceStatus.CouponChange(coupon, change)

    override fun transformStakeOutOfLimits(incomingCoupon: IncomingCoupon) =
        BetPlaceStatus.StakeOutOfLimits(coupon, incomingCoupon)

    override fun transformTimeoutViolation(availableIn: Long) =
        BetPlaceStatus.TimeoutViolation(coupon, availableIn)

    /**
     * The coupon's resultCode wins over errorCode. On the path from transform both are 100. The
     * message is null if there is no coupon or it has no text for the language.
     */
    override fun transformInsufficientFunds(errorCode: Int, incomingCoupon: IncomingCoupon?) =
        BetPlaceStatus.InsufficientFunds(
            coupon,
            ErrorData.Message(
                incomingCoupon?.resultCode ?: errorCode,
                null,
                incomingCoupon?.getErrorMessage(localeManager.locale.isO3Language)?.asVO()
            )
        )

    /**
     * When called from transform the coupon is null, so the code is null and the message is
     * betResultUnknownErrorMessage.
     */
    override fun transformResultUnknown(incomingCoupon: IncomingCoupon?) = BetPlaceStatus.ResultUnknown(
        coupon,
        ErrorData.Message(
            incomingCoupon?.resultCode,
            null,
            incomingCoupon?.getErrorMessage(localeManager.locale.isO3Language)?.asVO()
                ?: betResultUnknownErrorMessage
        ),
        incomingCoupon
    )
}
