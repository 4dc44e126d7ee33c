/*
 * Groups the reactive streams behind each bet state into one sealed hierarchy. Each subclass fixes
 * its BetState and holds only the Observables that exist in that state, so a consumer branches on
 * the subclass and subscribes to what it carries. Streams wrapped in Optional can emit an absent
 * value when there is no restriction, post-bet subscription or place status. The classes only hold
 * streams: they share no state and need no call order.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.betting.api.domain.usecase.internal.data.GoldBetRestriction
import com.meldalor.coupon.api.domain.data.BetSettingsState
import com.gojuno.koptional.Optional
import io.reactivex.Observable

// Streams that belong to each bet state; None carries no state
sealed class BetStateStreams(val state: BetState?) {

    /**
     * Holds the same streams as Single except the combo-bet alert visibility stream.
     */
    class FastBet(
        val rxSingleBetInfoState: Observable<SingleBetInfoState>,
        val rxBetSettingsState: Observable<BetSettingsState>,
        val rxCouponRestrictionState: Observable<Optional<CouponRestriction>>,
        val rxGoldBetRestrictionState: Observable<Optional<GoldBetRestriction>>,
        val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>,
        val rxCarouselState: Observable<BetCarouselState>,
        val rxInputState: Observable<BetInputState>,
        val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
        val rxMakeDepositState: Observable<MakeDepositState>
    ) : BetStateStreams(
        BetState.FastBet
    )

    /**
     * Differs from FastBet only by rxComboBetAlertIsVisible.
     */
    class Single(
        val rxSingleBetInfoState: Observable<SingleBetInfoState>,
        val rxBetSettingsState: Observable<BetSettingsState>,
        val rxCouponRestrictionState: Observable<Optional<CouponRestriction>>,
        val rxGoldBetRestrictionState: Observable<Optional<GoldBetRestriction>>,
        val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>,
        val rxCarouselState: Observable<BetCarouselState>,
        val rxInputState: Observable<BetInputState>,
        val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
        val rxMakeDepositState: Observable<MakeDepositState>,
        val rxComboBetAlertIsVisible: Observable<Boolean>
    ) : BetStateStreams(
        BetState.Single
    )

    /**
     * Has no single-bet info stream; it has coupon state and coupon bet info instead, plus a
     * carousel visibility flag next to the carousel state.
     */
    class Coupon(
        val rxCouponState: Observable<CouponState>,
        val rxBetSettingsState: Observable<BetSettingsState>,
        val rxCouponRestrictionState: Observable<Optional<CouponRestriction>>,
        val rxGoldBetRestrictionState: Observable<Optional<GoldBetRestriction>>,
        val rxCouponBetInfoState: Observable<CouponBetInfoState>,
        val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>,
        val rxCarouselIsVisible: Observable<Boolean>,
        val rxCarouselState: Observable<BetCarouselState>,
        val rxInputState: Observable<BetInputState>,
        val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>,
        val rxMakeDepositState: Observable<MakeDepositState>,
        val rxComboBetAlertIsVisible: Observable<Boolean>
    ) : BetStateStreams(
        BetState.Coupon
    )

    /**
     * The ready states carry one stream each, so consumers need not handle the full bet stream set
     * before a bet is open.
     */
    class ReadyForFastBet(
        val rxFastBetIndicatorState: Observable<FastBetIndicatorState>
    ) : BetStateStreams(
        BetState.ReadyForFastBet
    )

    class ReadyForCoupon(
        val rxCouponModeBarState: Observable<CouponModeBarState>
    ) : BetStateStreams(
        BetState.ReadyForCoupon
    )

    /**
     * Since state is null here, code that reads state from any BetStateStreams has to handle null.
     */
    object None : BetStateStreams(null)
}
