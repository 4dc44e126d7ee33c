/*
 * Wraps CouponStateUC in a three-argument function type that returns a Completable, so it can be
 * passed where such a function is expected.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.api.domain.usecase.internal.data.CouponUpdateResult
import com.meldalor.coupon.commons.network.data.BetDTO

import io.reactivex.Completable

/**
 * Delegates coupon item updates to [CouponStateUC.updateCouponItems].
 */
private class CouponStateUCCouponUpdater(
    private val couponState: CouponStateUC
) : (ICouponItemCreator<BetDTO, BetDTO>, ICouponItemUpdater<BetDTO, BetDTO>, CouponUpdateResult) -> Completable {
    /**
     * Passes the creator, updater and result on unchanged; any work or error comes only from
     * updateCouponItems and the Completable it returns.
     */
    override fun invoke(
        creator: ICouponItemCreator<BetDTO, BetDTO>,
        updater: ICouponItemUpdater<BetDTO, BetDTO>,
        result: CouponUpdateResult
    ): Completable = couponState.updateCouponItems(creator, updater, result)
}
