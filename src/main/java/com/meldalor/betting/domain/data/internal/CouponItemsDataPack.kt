/*
 * Bundles the coupon items, an optional selected-quote identifier, an optional bets-in-system
 * count and the stake data into one immutable value.
 */
package com.meldalor.betting.domain.data.internal

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID

data class CouponItemsDataPack(

        val couponItems: List<CouponItem>,

        val selectedCouponItemCompositeQuoteID: CompositeQuoteID?,

        val betsInSystem: Int?,

        val stakeData: StakeData

)
