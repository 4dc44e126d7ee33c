/*
 * Holds one decoded coupon selection (event, root event, quote, parameters, line type) and
 * converts it to an SDK coupon item. The decoder sets fields on Builder in whatever order the link
 * gives them. build then fills the gaps with defaults, and toCouponItem supplies fixed values for
 * what a link does not carry.
 */
package com.meldalor.betting2.domain.usecase.internal.couponshare

import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.line.model.LineType

internal class CouponShareItemData(
        val eventID: Int,
        val rootEventID: Int,
        val quoteID: Int,
        val paramValue: Int?,
        val paramString: String?,
        val lineType: LineType,
) {

    class Builder {

        /**
         * These defaults apply when the link lacks a key or its value fails to parse: eventID and
         * quoteID become 0 and lineType becomes UPCOMING.
         */
        private var eventID: Int = 0
        /**
         * Kept nullable, unlike eventID, so build can tell an absent root event from one that was
         * set.
         */
        private var rootEventID: Int? = null
        private var quoteID: Int = 0
        private var paramValue: Int? = null
        private var paramString: String? = null
        private var lineType: LineType = LineType.UPCOMING

        fun eventID(eventID: Int): Builder {
            this.eventID = eventID
            return this
        }

        fun rootEventID(rootEventID: Int): Builder {
            this.rootEventID = rootEventID
            return this
        }

        fun quoteID(quoteID: Int): Builder {
            this.quoteID = quoteID
            return this
        }

        fun paramValue(paramValue: Int?): Builder {
            this.paramValue = paramValue
            return this
        }

        fun paramString(paramString: String?): Builder {
            this.paramString = paramString
            return this
        }

        fun lineType(lineType: LineType): Builder {
            this.lineType = lineType
            return this
        }

        fun build(): CouponShareItemData {
            return CouponShareItemData(
                    eventID = eventID,
                    rootEventID = rootEventID ?: eventID,
                    quoteID = quoteID,
                    paramValue = paramValue,
                    paramString = paramString,
                    lineType = lineType)
        }
    }

    fun toCouponItem(): Coupon.CouponItem {
        // Passes 0.0 and nulls positionally for values a link does not carry, and marks the item's
        // source as BetSource.Referral.
        return Coupon.CouponItem(eventID,
                quoteID,
                0.0,
                paramValue,
                null,
                lineType,
                null,
                BetSource.Referral.value)
    }
}
