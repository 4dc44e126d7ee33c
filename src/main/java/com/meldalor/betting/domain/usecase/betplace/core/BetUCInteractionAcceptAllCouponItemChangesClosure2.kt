/*
 * Writes the given accepted coupon items through the coupon repository with state USER_ACCEPTED
 * and partial updates disallowed. It returns the repository's Completable, so nothing is written
 * until the caller subscribes.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository

import io.reactivex.Completable
import io.reactivex.functions.Function

internal class BetUCInteractionAcceptAllCouponItemChangesClosure2(
    private val couponRepository: ICouponRepository
) : Function<List<CouponItem>, Completable> {
    override fun apply(acceptedCouponItems: List<CouponItem>) = couponRepository.updateCouponItems(
        acceptedCouponItems,
        CouponItemState.USER_ACCEPTED,
        allowPartialUpdate = false
    )
}
