/*
 * Declares the coupon state use case. It exposes providers for coupon contents, coupon items,
 * updates, change acceptance, URIs, bet processing, stake limits, stake data and subscriptions,
 * along with a stream of the augmented bet type. It also declares commands to track coupon
 * changes, to adjust, reset or select the bet type, and to clear blocked or removed items.
 */
package com.meldalor.betting2.domain.usecase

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
import com.meldalor.coupon.domain.data.BetType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ICouponStateUC {

    val couponProvider: ICouponProvider

    val couponItemsProvider: ICouponItemsProvider

    val couponUpdater: ICouponUpdater

    val couponChangesAcceptor: ICouponChangesAcceptor

    val couponUriProvider: ICouponUriProvider

    val betProcessProvider: IBetProcessProvider

    val stakeLimitsProvider: IStakeLimitsProvider

    val stakeDataProvider: IStakeDataProvider

    val subscriptionProvider: ISubscriptionProvider

    /**
     * Carries the augmented form, which holds the system selection mode flag that plain BetType
     * lacks.
     */
    val rxBetType: Observable<AugmentedBetType>

    fun trackCouponChanges(): Completable

    fun adjustBetType(): Completable

    fun resetBetType(): Completable

    fun selectBetType(betType: BetType): Completable

    fun clearAllBlockedCouponItems(): Completable

    fun clearAllRemovedCouponItems(): Completable

    /**
     * Unlike the other commands, this returns a Single carrying a Boolean outcome rather than a
     * bare Completable.
     */
    fun buildCouponFromUrlSegment(couponSegment: String): Single<Boolean>
}
