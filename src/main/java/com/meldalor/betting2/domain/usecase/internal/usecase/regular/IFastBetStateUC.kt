/*
 * Declares the contract for fast-bet state: the providers that FastBetStateUC connects, exposed so
 * callers can observe accepted items, bet type, stake, coupon, limits and bet progress.
 * performFastBet places a one-item bet in a single call, and trackCouponChanges returns the
 * combined coupon-tracking work.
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
import java.math.BigDecimal

/**
 * Its members match ISingleBetStateUC except that performFastBet takes the place of
 * selectCouponItem.
 */
interface IFastBetStateUC {
    val couponItemsProvider: ICouponItemsProvider

    /**
     * FastBetStateUC backs this with a replaying stream derived from the first accepted item.
     */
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
     * The null default lets callers omit the stake; FastBetStateUC then falls back to the
     * configured fast bet stake and then to zero. Overrides cannot redeclare this default, so it
     * holds for every implementation.
     */
    fun performFastBet(couponItem: CouponItem, stakeValue: BigDecimal? = null): Completable

    fun trackCouponChanges(): Completable
}
