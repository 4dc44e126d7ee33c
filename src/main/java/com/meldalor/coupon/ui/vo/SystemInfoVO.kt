/*
 * Either system bets are off, or they are on with item and bet counts.
 */
package com.meldalor.coupon.ui.vo

sealed class SystemInfoVO {

    object Disabled : SystemInfoVO()

    data class Enabled(
        val couponItemsCount: Int,
        val betsInSystem: Int
    ) : SystemInfoVO()
}
