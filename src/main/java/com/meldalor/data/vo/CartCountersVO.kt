package com.meldalor.data.vo

import java.io.Serializable

/**
 * Serializable counts of saved, coupon and in-game cart entries.
 */
data class CartCountersVO(
    val savedCount: Int,
    val couponCount: Int,
    val ingameCount: Int
) : Serializable {
}
