/*
 * Pairs each bet state with the reactive streams behind it. Each subclass hands a fixed BetState
 * to the base constructor and holds only the Observables that state uses, so a consumer can branch
 * on the subclass and subscribe to just those streams.
 */
package com.meldalor.betting2.domain.data

import com.gojuno.koptional.Optional
import io.reactivex.Observable

/**
 * state is null only for None; every other subclass fixes it to the BetState of the same name.
 */
sealed class BetStateStreams(val state: BetState?) {
    object None : BetStateStreams(null)

    class ReadyForFastBet(
        val rxFastBetIndicatorState: Observable<FastBetIndicatorState>
    ) : BetStateStreams(BetState.ReadyForFastBet)

    class FastBet(
        val rxSingleBetInfoState: Observable<SingleBetInfoState>,
        val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>,
        val rxCarouselState: Observable<BetCarouselState>,
        val rxInputState: Observable<BetInputState>
    ) : BetStateStreams(BetState.FastBet)

    class Single(
        val rxSingleBetInfoState: Observable<SingleBetInfoState>,
        val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>,
        val rxCarouselState: Observable<BetCarouselState>,
        val rxInputState: Observable<BetInputState>
    ) : BetStateStreams(BetState.Single)

    class ReadyForCoupon(
        val rxCouponModeBarState: Observable<CouponModeBarState>
    ) : BetStateStreams(BetState.ReadyForCoupon)

    /**
     * Unlike FastBet and Single, Coupon has a coupon-level info stream in place of single-bet
     * info, and it adds a flag stream for carousel visibility.
     */
    class Coupon(
        val rxCouponState: Observable<CouponState>,
        val rxCouponBetInfoState: Observable<CouponBetInfoState>,
        val rxPostBetSubscriptionState: Observable<Optional<PostBetSubscriptionState>>,
        val rxCarouselIsVisible: Observable<Boolean>,
        val rxCarouselState: Observable<BetCarouselState>,
        val rxInputState: Observable<BetInputState>
    ) : BetStateStreams(BetState.Coupon)
}
