package com.meldalor.betting2.domain.usecase.internal.couponshare

import android.net.Uri
import com.meldalor.betting2.domain.data.StakeData
import com.meldalor.coupon.domain.data.CouponItem

/**
 * A policy that can create a coupon uri from the coupon items and stake
 */
internal interface ICouponUriEncoder {

    /**
     * Builds a link of the form domain/coupon/segment, which the matching decoder reads back.
     */
    fun createCouponUri(couponItems: List<CouponItem>, stakeData: StakeData): Uri
}
