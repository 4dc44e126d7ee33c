/*
 * Carries one update's event list and coupon list, each wrapped in its own Resource.
 */
package com.meldalor.data.dto

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.data.vo.EventVO

import java.io.Serializable

data class UpdatePayloadDTO(
    val update: Resource<List<EventVO>>,
    val coupons: Resource<List<CouponItemVO>>
) : Serializable
