/*
 * Turns a BetPlaceMessage into a value of type T. It reads the message's integer subject, takes
 * typed arguments from its args under fixed keys, and hands them to one abstract hook per outcome.
 * Subclasses choose T and build it in those hooks. Subject 6 carries an IncomingCoupon, and its
 * resultCode picks which hook runs. The transformer keeps no state between calls.
 */
package com.meldalor.betting.commons.domain.controller

import com.meldalor.betting.api.network.data.IncomingCoupon
import com.meldalor.betting.commons.domain.data.BetPlaceMessage

abstract class BetPlaceMessageTransformer<T> {

    /**
     * Any subject outside 1 to 9 throws IllegalStateException instead of producing a value.
     */
    fun transform(message: BetPlaceMessage): T = when (message.subject) {
        1 -> transformRegistrationIdReceived(message.args.getLong("requestId"))
        2 -> transformDelayBegin(message.args.getInt("attempt"), message.args.getLong("delay"))
        3 -> transformDelayInProgress(message.args.getInt("attempt"), message.args.getLong("delay"))
        4 -> transformDelayEnd(message.args.getInt("attempt"))
        // Subject 5 carries no coupon in its args, so the hook always receives null from here.
        5 -> transformResultUnknown(null)
        6 -> {
            // The cast is non-nullable, so a missing coupon or one of another type throws here.
            val coupon = message.args.getSerializable("coupon") as IncomingCoupon

            // Result codes other than 0, 1, 2 and 100 are passed on as an error with their own
            // code.
            when (coupon.resultCode) {
                // Here requestId is read as a nullable String, while subject 1 reads the same key
                // as a Long. The balances are nullable and pass through unchanged.
                0 -> transformSuccess(
                    coupon,
                    message.args.getSerializable("clientSaldo") as Double?,
                    message.args.getSerializable("bonusClientSaldo") as Double?,
                    message.args.getSerializable("requestId") as String?
                )
                1 -> transformStakeOutOfLimits(coupon)
                2 -> transformCouponChange(coupon)
                // For code 100 the errorType decides the outcome. With "balance" the hook gets 100
                // as its code. Any other errorType becomes transformError(-1, null, coupon), so
                // the original 100 is not passed on.
                100 ->
                    if (coupon.errorType == "balance")
                        transformInsufficientFunds(coupon.resultCode, coupon)
                    else
                        transformError(-1, null, coupon)
                else -> transformError(coupon.resultCode, null, coupon)
            }
        }
        // Unlike subject 6, the coupon here is optional and is cast as nullable.
        7 -> transformError(
            message.args.getInt("error"),
            message.args.getString("errorMessage"),
            message.args.getSerializable("coupon") as IncomingCoupon?
        )
        8 -> transformTimeoutViolation(message.args.getLong("timeout"))
        9 -> transformErrorDelay(message.args.getInt("attempt"))
        else -> throw IllegalStateException("Unexpected subject: ${message.subject}")
    }

    /**
     * Each hook below maps one outcome to T, and transform calls only one hook per message.
     */
    abstract fun transformRegistrationIdReceived(regId: Long): T
    abstract fun transformErrorDelay(attempt: Int): T
    abstract fun transformDelayBegin(attempt: Int, delay: Long): T
    abstract fun transformDelayInProgress(attempt: Int, delayRemaining: Long): T
    abstract fun transformDelayEnd(attempt: Int): T
    abstract fun transformSuccess(
        coupon: IncomingCoupon, clientSaldo: Double?,
        bonusClientSaldo: Double?, regId: String?
    ): T

    abstract fun transformError(
        errorCode: Int,
        errorMessage: String?,
        incomingCoupon: IncomingCoupon?
    ): T

    abstract fun transformInsufficientFunds(
        errorCode: Int,
        coupon: IncomingCoupon?
    ): T

    abstract fun transformResultUnknown(coupon: IncomingCoupon?): T
    abstract fun transformCouponChange(coupon: IncomingCoupon): T
    abstract fun transformStakeOutOfLimits(coupon: IncomingCoupon): T
    abstract fun transformTimeoutViolation(availableIn: Long): T
}
