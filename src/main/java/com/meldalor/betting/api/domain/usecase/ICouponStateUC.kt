/*
 * Coupon state contract. It publishes observable streams for the bet type, the selected item
 * bundles and optional update errors, restrictions and rejections. It also exposes the providers
 * that hold the separate parts of coupon state, such as stake, limits, subscription, bet process
 * and settings, so callers can use them directly. Its commands return Completable, apart from
 * buildCouponFromUrlSegment, which returns a Single. updateCouponItems applies a
 * CouponUpdateResult through a creator and an updater that are both fixed to BetDTO.
 */
package com.meldalor.betting.api.domain.usecase

import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRejection
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.betting.api.domain.usecase.internal.data.CouponUpdateResult
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.betprocess.IBetProcessProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.bettingdisallowed.IBettingDisallowedStateProvider
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponChangesAcceptor
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponExpressQuoteProvider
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
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.meldalor.coupon.commons.network.data.BetDTO
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ICouponStateUC {
    /**
     * This emits AugmentedBetType rather than the plain BetType that selectBetType takes, so the
     * type read back is a different type from the one written.
     */
    val rxBetType: Observable<AugmentedBetType>
    val rxSelectedCouponItemBundles: Observable<List<CouponItemBundle>>
    /**
     * Error, restriction and rejection are each wrapped in Optional, so each stream can emit
     * "none" without a null, which RxJava 2 does not allow.
     */
    val rxCouponUpdateError: Observable<Optional<CouponUpdateError>>
    val rxCouponRestriction: Observable<Optional<CouponRestriction>>
    val rxCouponRejection: Observable<Optional<CouponRejection>>

    /**
     * These provider properties are read-only, so callers can use each provider but cannot replace
     * it through this interface.
     */
    val betProcessProvider: IBetProcessProvider
    val betSettingsProvider: IBetSettingsProvider
    val bettingDisallowedStateProvider: IBettingDisallowedStateProvider
    val comboBetAlertStateProvider: IComboBetAlertStateProvider
    val couponChangesAcceptor: ICouponChangesAcceptor
    val couponExpressQuoteProvider: ICouponExpressQuoteProvider
    val couponItemsProvider: ICouponItemsProvider
    val couponProvider: ICouponProvider
    val couponUpdater: ICouponUpdater
    val couponUriProvider: ICouponUriProvider
    val goldBetRestrictionProvider: IGoldBetRestrictionProvider
    val makeDepositStateProvider: IMakeDepositStateProvider
    val stakeDataProvider: IStakeDataProvider
    val stakeLimitsProvider: IStakeLimitsProvider
    val subscriptionProvider: ISubscriptionProvider

    /**
     * requestRestrictionFreeCoupon defaults to false, so the plain call asks for an ordinary
     * coupon update.
     */
    fun requestCouponUpdate(requestRestrictionFreeCoupon: Boolean = false): Completable
    /**
     * This returns Single<Boolean>, while the same-named method on IBetUC returns Completable, so
     * only this layer hands a Boolean result back to its caller.
     */
    fun buildCouponFromUrlSegment(
        couponSegment: String,
        shouldBeReplaced: Boolean
    ): Single<Boolean>
    fun trackCouponChanges(): Completable
    fun resetBetType(): Completable
    fun resetSelectedCouponBetType(): Completable
    /**
     * resetOnlyIfSingleBetType defaults to false, so a call with no argument does not add that
     * single-bet-type condition.
     */
    fun adjustBetType(resetOnlyIfSingleBetType: Boolean = false): Completable
    fun clearAllBlockedCouponItems(): Completable
    fun clearAllRemovedCouponItems(): Completable
    fun selectBetType(betType: BetType): Completable

    /**
     * Both type parameters are fixed to BetDTO here, so only a creator and an updater built for
     * BetDTO events and quotes can be passed; ICouponItemAdapterUC<BetDTO, BetDTO> provides a
     * matching pair.
     */
    fun updateCouponItems(
        couponItemCreator: ICouponItemCreator<BetDTO, BetDTO>,
        couponUpdater: ICouponItemUpdater<BetDTO, BetDTO>,
        couponUpdateResult: CouponUpdateResult
    ): Completable
}
