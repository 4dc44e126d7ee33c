/*
 * Turns coupon items and stake data into a shareable coupon link URI.
 */
package com.meldalor.betting.commons.domain.usecase.internal.couponshare

import android.net.Uri
import com.meldalor.betting.api.domain.data.StakeData
import com.meldalor.coupon.api.domain.data.CouponItem

interface ICouponUriEncoder {
    fun createCouponUri(couponItems: List<CouponItem>, stakeData: StakeData): Uri
}
