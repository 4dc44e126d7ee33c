/*
 * Turns a CouponSellMessage into a value of the subclass's type T by dispatching on the message's
 * integer subject. Each subject reads its own arguments from message.args under fixed keys and
 * passes them to one of eight abstract handlers. Subclasses only implement the handlers and never
 * parse args themselves.
 */
package com.meldalor.coupon.commons.domain.util

import com.meldalor.coupon.commons.domain.data.CouponSellMessage
import com.meldalor.coupon.commons.network.query.CouponSellResponse

abstract class CouponSellMessageTransformer<T> {
    fun transform(message: CouponSellMessage): T {
        // Any subject outside 1 to 8 throws IllegalStateException through error().
        return when (message.subject) {
            1 -> transformRegistrationIdReceived(regId = message.args.getLong("requestId"))
            2 -> transformDelayBegin(attempt = message.args.getInt("attempt"), delay = message.args.getLong("delay"))
            // Reads the same "delay" key as subject 2, here passed as the remaining delay.
            3 -> transformDelayInProgress(
                attempt = message.args.getInt("attempt"),
                delayRemaining = message.args.getLong("delay"),
            )
            4 -> transformDelayEnd(attempt = message.args.getInt("attempt"))
            // The unchecked cast throws if the stored value is missing or not a
            // CouponSellResponse; subject 6 reads it the same way.
            5 -> transformSuccess(response = message.args.getSerializable("response") as CouponSellResponse)
            6 -> transformDenied(
                denialReason = message.args.getInt("denialReason"),
                response = message.args.getSerializable("response") as CouponSellResponse,
            )
            7 -> transformResultUnknown()
            // The error text is passed on as nullable, so handlers must cope with a missing
            // message.
            8 -> transformError(
                errorCode = message.args.getInt("errCode"),
                errorMessage = message.args.getString("errReason"),
            )
            else -> error("Unexpected subject: ${message.subject}")
        }
    }

    abstract fun transformRegistrationIdReceived(regId: Long): T

    abstract fun transformDelayBegin(attempt: Int, delay: Long): T

    abstract fun transformDelayInProgress(attempt: Int, delayRemaining: Long): T

    abstract fun transformDelayEnd(attempt: Int): T

    abstract fun transformSuccess(response: CouponSellResponse): T

    abstract fun transformDenied(denialReason: Int, response: CouponSellResponse): T

    abstract fun transformResultUnknown(): T

    abstract fun transformError(errorCode: Int, errorMessage: String?): T
}
