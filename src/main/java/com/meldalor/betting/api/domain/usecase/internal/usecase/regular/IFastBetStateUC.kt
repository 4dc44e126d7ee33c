/*
 * Declares the internal state and operations for a fast single-bet flow. It hands out the
 * providers that each hold one part of the coupon state: stake, limits, items, deposit, settings,
 * bet process, subscription and the related widgets. It also exposes Rx streams for rejection,
 * update errors, bet type and restriction. The three operations return Completable, so any state
 * they change reaches callers through those providers and streams, not through a return value.
 */
package com.meldalor.betting.api.domain.usecase.internal.usecase.regular

import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRejection
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.bettingdisallowed.IBettingDisallowedStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponChangesAcceptor
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUpdater
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponUriProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.goldbet.IGoldBetRestrictionProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.limits.IStakeLimitsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.makedeposit.IMakeDepositStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.stake.IStakeDataProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.IComboBetAlertStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.subscription.ISubscriptionProvider
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal

internal interface IFastBetStateUC {

    val couponProvider: ICouponProvider

    /**
     * Wrapped in Optional because RxJava 2 streams may not emit null, so "no rejection" is sent as
     * an empty Optional.
     */
    val rxCouponRejection: Observable<Optional<CouponRejection>>
    val rxCouponUpdateError: Observable<Optional<CouponUpdateError>>
    /**
     * Typed to the Single subtype, so subscribers can only ever receive single bet types from this
     * use case.
     */
    val rxBetType: Observable<AugmentedBetType.Single>
    val rxCouponRestriction: Observable<Optional<CouponRestriction>>
    /**
     * The providers below are only handed out here; callers reach each part of the coupon state
     * through its own provider.
     */
    val stakeDataProvider: IStakeDataProvider

    val stakeLimitsProvider: IStakeLimitsProvider

    val couponItemsProvider: ICouponItemsProvider

    val makeDepositStateProvider: IMakeDepositStateProvider

    val betSettingsProvider: IBetSettingsProvider

    val goldBetRestrictionProvider: IGoldBetRestrictionProvider

    val betProcessProvider: IBetProcessProvider

    val subscriptionProvider: ISubscriptionProvider

    val comboBetAlertStateProvider: IComboBetAlertStateProvider

    val couponChangesAcceptor: ICouponChangesAcceptor

    val couponUpdater: ICouponUpdater

    val couponUriProvider: ICouponUriProvider

    val bettingDisallowedStateProvider: IBettingDisallowedStateProvider

    /**
     * Carries no value, only completion or error; tracked changes surface through the streams and
     * providers above.
     */
    fun trackCouponChanges(): Completable

    /**
     * stakeValue defaults to null, so a caller may pass only the item; which stake is then used is
     * up to the implementation.
     */
    fun performFastBet(
        couponItem: CouponItem,
        stakeValue: BigDecimal? = null
    ): Completable

    /**
     * Defaults to false, so a plain call asks for an ordinary update; passing true requests a
     * coupon without restrictions.
     */
    fun requestCouponUpdate(
        requestRestrictionFreeCoupon: Boolean = false
    ): Completable

}
