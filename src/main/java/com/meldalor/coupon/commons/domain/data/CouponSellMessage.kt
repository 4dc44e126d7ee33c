/*
 * Builds the messages that report how a coupon sale is going. Each companion factory pairs one of
 * eight subject codes with a Bundle filled under the ARG_ keys that subject uses, so a receiver
 * switches on subject to know which keys it can read. The two delay subjects carry attempt and
 * delay, DELAY_COMPLETE only attempt, SUCCESS the response, DENIED the denial reason plus the
 * response, ERROR a code and message, and RESULT_UNKNOWN an empty Bundle.
 */
package com.meldalor.coupon.commons.domain.data

import android.os.Bundle

import androidx.annotation.IntDef

import com.meldalor.coupon.commons.network.query.CouponSellResponse

import java.io.Serializable

class CouponSellMessage(@Subject val subject: Int, val args: Bundle) {

    companion object {
        const val REG_ID_RECEIVED = 1
        const val DELAY_FULL = 2
        const val DELAY_LEFT = 3
        const val DELAY_COMPLETE = 4
        const val SUCCESS = 5
        const val DENIED = 6
        const val RESULT_UNKNOWN = 7
        const val ERROR = 8

        /**
         * Readers must fetch values through these constants, because a key's string need not match
         * its name: ARG_ERR_MESSAGE is stored as "errReason".
         */
        const val ARG_ATTEMPT = "attempt"
        const val ARG_DELAY = "delay"
        const val ARG_ERR_CODE = "errCode"
        const val ARG_ERR_MESSAGE = "errReason"
        const val ARG_REQUEST_ID = "requestId"
        const val ARG_RESPONSE = "response"
        const val ARG_DENIAL_REASON = "denialReason"


        fun regIdReceived(requestId: Long): CouponSellMessage = CouponSellMessage(REG_ID_RECEIVED, Bundle().apply {
            putLong(ARG_REQUEST_ID, requestId)
        })

        fun delayFull(attempt: Int, delay: Long): CouponSellMessage = CouponSellMessage(DELAY_FULL, Bundle().apply {
            putInt(ARG_ATTEMPT, attempt)
            putLong(ARG_DELAY, delay)
        })

        fun delayLeft(attempt: Int, delay: Long): CouponSellMessage = CouponSellMessage(DELAY_LEFT, Bundle().apply {
            putInt(ARG_ATTEMPT, attempt)
            putLong(ARG_DELAY, delay)
        })

        fun delayComplete(attempt: Int): CouponSellMessage =
                CouponSellMessage(DELAY_COMPLETE, Bundle().apply {
                    putInt(ARG_ATTEMPT, attempt)
                })

        fun success(response: CouponSellResponse): CouponSellMessage =
                CouponSellMessage(SUCCESS, Bundle().apply {
                    // The cast throws ClassCastException at runtime unless the concrete response
                    // implements Serializable.
                    putSerializable(ARG_RESPONSE, response as Serializable)
                })

        fun denied(response: CouponSellResponse): CouponSellMessage =
                CouponSellMessage(DENIED, Bundle().apply {
                    // Also storing the reason as an Int lets a receiver call getInt without
                    // deserializing the response.
                    putInt(ARG_DENIAL_REASON, response.denialReason)
                    putSerializable(ARG_RESPONSE, response as Serializable)
                })

        fun resultUnknown(): CouponSellMessage =
                CouponSellMessage(RESULT_UNKNOWN, Bundle().apply { })

        fun error(errorCode: Int, errorMessage: String?): CouponSellMessage =
                CouponSellMessage(ERROR, Bundle().apply {
                    putInt(ARG_ERR_CODE, errorCode)
                    // putString accepts null, so getString on ARG_ERR_MESSAGE may give null.
                    putString(ARG_ERR_MESSAGE, errorMessage)
                })
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(REG_ID_RECEIVED, DELAY_FULL, DELAY_LEFT, DELAY_COMPLETE, SUCCESS, DENIED, RESULT_UNKNOWN, ERROR)
    annotation class Subject
}
