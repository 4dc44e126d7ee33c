/*
 * Declares the contract for single-bet state: the same providers as the fast-bet contract, for
 * observing accepted items, bet type, stake, coupon, limits and bet progress. Instead of placing a
 * bet directly, callers pick an item with selectCouponItem and subscribe to trackCouponChanges for
 * the combined tracking work.
 */
package com.meldalor.betting2.domain.usecase.internal.usecase.regular

import com.meldalor.betting2.domain.data.AugmentedBetType
import com.meldalor.betting2.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponChangesAcceptor
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate.ICouponUriProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting2.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Repeats every provider member of IFastBetStateUC without a shared supertype, so changing the
 * type of one provider means editing both interfaces.
 */
interface ISingleBetStateUC {
    val couponItemsProvider: ICouponItemsProvider

    val rxBetType: Observable<AugmentedBetType.Single>

    val couponUpdater: ICouponUpdater

    val stakeDataProvider: IStakeDataProvider

    val couponUriProvider: ICouponUriProvider

    val couponProvider: ICouponProvider

    val stakeLimitsProvider: IStakeLimitsProvider

    val couponChangesAcceptor: ICouponChangesAcceptor

    val subscriptionProvider: ISubscriptionProvider

    val betProcessProvider: IBetProcessProvider

    /**
     * Unlike the fast-bet operation, this takes no stake and returns a Single that emits one
     * Boolean rather than a Completable, so callers get a result value for the selection.
     */
    fun selectCouponItem(couponItem: CouponItem): Single<Boolean>

    /**
     * Has the same signature as in IFastBetStateUC; callers subscribe to it to run the providers'
     * coupon-tracking work.
     */
    fun trackCouponChanges(): Completable
}
