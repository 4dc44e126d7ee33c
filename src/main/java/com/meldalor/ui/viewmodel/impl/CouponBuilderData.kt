/*
 * Holds the three inputs of coupon building as one Serializable value with data-class equality and
 * copy.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.bet.model.CouponType

import java.io.Serializable

data class CouponBuilderData(
        val items: List<CouponItemVO>,
        val couponType: CouponType,
        val system: SystemBetProperties
) : Serializable
