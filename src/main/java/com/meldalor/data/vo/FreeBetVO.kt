/*
 * Models a free bet as one of two serializable states sharing id and value. Active is a bet not
 * yet used, which the UI can select or lock and price against a quote. Withdrawn is a bet already
 * spent on a coupon. Each state is built by its own companion factory.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.free_bets.model.FreeBet
import com.meldalor.sdk.history.model.ExtendedCouponInfo

import java.io.Serializable
import java.math.BigDecimal

sealed class FreeBetVO(val id: String, val value: BigDecimal) : Serializable {

    class Active(
        id: String,
        value: BigDecimal,
        val expireTime: Long?,
        val quoteValue: BigDecimal?,
        var selected: Boolean = false,
        var locked: Boolean = false
    ) : FreeBetVO(id, value) {

        /**
         * Null without a quote; otherwise computed on first read and cached, which holds because
         * quoteValue is val. Example: value 10, quote 2.5 gives 10×2.5−10 = 15.
         */
        val estimatedEarnings: BigDecimal? by lazy {
            quoteValue?.let { value * quoteValue - value }
        }

        /**
         * Carries selected over but not locked, so the clone always starts unlocked.
         */
        fun cloneWithQuoteValue(quoteValue: BigDecimal) = Active(
            id = this.id,
            value = this.value,
            expireTime = this.expireTime,
            quoteValue = quoteValue,
            selected = this.selected
        )

        companion object {
            fun fromDTO(freeBet: FreeBet, quoteValue: BigDecimal? = null): Active {
                return Active(
                    id = freeBet.id,
                    value = freeBet.value,
                    // seconds to milliseconds
                    expireTime = freeBet.expireTimestampSeconds * 1000,
                    quoteValue = quoteValue
                )
            }
        }
    }

    class Withdrawn(
        id: String,
        value: BigDecimal,
        val couponMarker: String,
        val regTimeMillis: Long
    ) : FreeBetVO(id, value) {

        companion object {
            fun fromCoupon(couponInfo: ExtendedCouponInfo): Withdrawn {
                // Throws NullPointerException if bonusBetId is null; sum reaches BigDecimal
                // through its string form.
                return Withdrawn(
                    id = couponInfo.bonusBetId!!,
                    value = BigDecimal(couponInfo.sum.toString()),
                    couponMarker = couponInfo.marker,
                    regTimeMillis = couponInfo.regTimeMillis
                )
            }
        }
    }
}
