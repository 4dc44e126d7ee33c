/*
 * Holds a decoded shared coupon: its items plus an optional system value and stake. The URI
 * decoder fills it through Builder, then toCoupon turns it into an SDK Coupon, mapping each item
 * through its own toCouponItem.
 */
package com.meldalor.betting2.domain.usecase.internal.couponshare

import com.meldalor.sdk.bet.model.Coupon
import java.math.BigDecimal

internal class CouponShareData(
        val items: List<CouponShareItemData>,
        val systemValue: Int?,
        val betValue: BigDecimal?,
) {

    /**
     * Fields start empty or null, and the setters take only non-null values, so a value never set
     * stays null in the built object.
     */
    class Builder {
        private var items: List<CouponShareItemData> = emptyList()
        private var systemValue: Int? = null
        private var betValue: BigDecimal? = null

        fun items(items: List<CouponShareItemData>) = apply {
            this.items = items
        }

        fun systemValue(systemValue: Int) = apply {
            this.systemValue = systemValue
        }

        fun betValue(betValue: BigDecimal) = apply {
            this.betValue = betValue
        }

        fun build(): CouponShareData {
            return CouponShareData(items, systemValue, betValue)
        }
    }

    fun toCoupon(): Coupon {
        return Coupon.Builder()
                .items(items.map { it.toCouponItem() })
                .system(systemValue)
                .build()
    }
}
