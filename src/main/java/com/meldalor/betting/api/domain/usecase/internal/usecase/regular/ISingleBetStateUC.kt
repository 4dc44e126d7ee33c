/*
 * Declares the internal state and operations for the regular single-bet flow. It exposes the same
 * providers and Optional-wrapped Rx streams as IFastBetStateUC. Instead of firing a bet directly,
 * it offers a Boolean-returning item selection and two clearing steps. Callers read coupon state
 * through the providers and streams, and drive changes through the Completable operations.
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
import io.reactivex.Single

internal interface ISingleBetStateUC {

    val couponProvider: ICouponProvider

    /**
     * Optional stands in for null because RxJava 2 forbids null items, so an absent rejection is
     * an empty Optional.
     */
    val rxCouponRejection: Observable<Optional<CouponRejection>>

    val rxCouponUpdateError: Observable<Optional<CouponUpdateError>>

    /**
     * Restricted to the Single subtype, so only single bet types are ever reported here.
     */
    val rxBetType: Observable<AugmentedBetType.Single>

    val rxCouponRestriction: Observable<Optional<CouponRestriction>>

    /**
     * Each provider below owns one part of the coupon state; this interface only exposes them.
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
     * Returns only completion or error; any tracked change reaches callers through the streams
     * above.
     */
    fun trackCouponChanges(): Completable

    /**
     * Both clear steps return Completable, so a caller cannot tell from the result whether
     * anything was actually cleared.
     */
    fun clearIfRemoved(): Completable

    fun clearIfBlocked(): Completable

    /**
     * Defaults to false for an ordinary update; true asks for a restriction-free coupon.
     */
    fun requestCouponUpdate(
        requestRestrictionFreeCoupon: Boolean = false
    ): Completable

    /**
     * This is the only operation here that yields a value: a Single emits exactly one Boolean or
     * an error.
     */
    fun selectCouponItem(couponItem: CouponItem): Single<Boolean>

}
