/*
 * Turns a shared coupon link segment into a network Coupon.
 */
package com.meldalor.betting.commons.domain.usecase.internal.couponshare

import com.meldalor.betting.api.network.data.Coupon

internal interface ICouponUriDecoder {
    fun decodeCouponSegment(couponSegment: String): Coupon
}
