/*
 * Bundles a bet status with two coupon item lists: couponItems and onBetCouponItems.
 */
package com.meldalor.data.dto

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.vo.CouponItemVO

data class BetUpdateDTO(
        val betStatus: IBetController.Status,
        val couponItems: List<CouponItemVO>,
        val onBetCouponItems: List<CouponItemVO>
)
