/*
 * Wraps an optional coupons packet in a response and exposes its fields with defaults. When
 * couponsPacket is null, version reads as null, isHasMoreData as false and coupons as an empty
 * list.
 */
package com.meldalor.history.commons.network.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.coupon.api.domain.data.CouponInfo

class HistoryCouponsResponse(private val couponsPacket: CouponsPacket?) : BaseResponse() {

    val version: String?
        get() = couponsPacket?.version

    val isHasMoreData: Boolean
        get() = couponsPacket?.hasMoreData ?: false

    val coupons: List<CouponInfo>
        get() = couponsPacket?.coupons ?: emptyList()

    class CouponsPacket(
            val version: String,
            val hasMoreData: Boolean,
            val coupons: List<CouponInfo>
    )
}
