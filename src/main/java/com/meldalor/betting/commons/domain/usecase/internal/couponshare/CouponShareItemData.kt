/*
 * Describes one shared coupon item and converts it to a network coupon item. The decoder fills it
 * key by key through the Builder, whose build supplies defaults for anything the segment left out.
 */
package com.meldalor.betting.commons.domain.usecase.internal.couponshare

import com.meldalor.betting.api.network.data.Coupon
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.coupon.api.domain.data.BetSource

class CouponShareItemData(
    val eventID: Int,
    val rootEventID: Int,
    val quoteID: Int,
    val paramValue: Int?,
    val paramString: String?,
    val lineType: LineType
) {

    fun toCouponItem(): Coupon.CouponItem {
        // Arguments are positional, so their order must follow the Coupon.CouponItem constructor,
        // with the root event ID before the event ID. Every item is marked with the referral bet
        // source.
        return Coupon.CouponItem(
            rootEventID,
            eventID,
            quoteID,
            0.0,
            paramValue,
            paramString,
            null,
            lineType,
            null,
            BetSource.Referral.value
        )
    }

    class Builder {

        /**
         * Defaults for absent keys are event and quote IDs of 0 and the upcoming line type.
         */
        private var eventID: Int = 0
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
                lineType = lineType
            )
        }
    }
}
