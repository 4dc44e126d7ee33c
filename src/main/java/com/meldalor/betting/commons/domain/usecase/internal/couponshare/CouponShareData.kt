/*
 * Holds what is decoded from one shared coupon segment and turns it into a network Coupon. The
 * decoder fills it through the Builder, which starts with no items and with null system and bet
 * values.
 */
package com.meldalor.betting.commons.domain.usecase.internal.couponshare

import com.meldalor.betting.api.network.data.Coupon
import java.math.BigDecimal

class CouponShareData internal constructor(
    val items: List<CouponShareItemData>,
    val systemValue: Int?,
    val betValue: BigDecimal?
) {

    /**
     * Only the items and the system value are carried into the Coupon.
     */
    fun toCoupon(): Coupon {
        return Coupon.Builder()
            .items(
                items.map { bi -> bi.toCouponItem() }
            )
            .system(systemValue)
            .build()
    }

    class Builder {

        private var items: List<CouponShareItemData> = emptyList()
        private var systemValue: Int? = null
        private var betValue: BigDecimal? = null

        fun items(items: List<CouponShareItemData>): Builder {
            this.items = items
            return this
        }

        /**
         * Setters take non-null values, so a field stays null unless the segment supplies it.
         */
        fun systemValue(systemValue: Int): Builder {
            this.systemValue = systemValue
            return this
        }

        fun betValue(betValue: BigDecimal): Builder {
            this.betValue = betValue
            return this
        }

        fun build(): CouponShareData {
            return CouponShareData(
                items = items,
                systemValue = systemValue,
                betValue = betValue
            )
        }
    }
}
