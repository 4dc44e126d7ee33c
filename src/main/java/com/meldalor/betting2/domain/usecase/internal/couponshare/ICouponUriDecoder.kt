package com.meldalor.betting2.domain.usecase.internal.couponshare

import com.meldalor.sdk.bet.model.Coupon

/**
 * A policy that can decode a coupon uri segment into a coupon
 */
internal interface ICouponUriDecoder {

    /**
     * Takes the part of the link after "coupon/", with ";"-separated segments.
     */
    fun decodeCouponSegment(couponSegment: String): Coupon
}
