/*
 * Produces the coupon state from the item bundles, the bet type and the bet-placement status,
 * emitting once each has emitted and again on every later emission. Only a successful placement
 * contributes its coupon, which CouponOverrideUtil applies over the bundles, while any other
 * status passes null instead. The single-bet item id is kept only for single bets.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.CouponState
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICouponStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.CouponOverrideUtil
import com.meldalor.coupon.api.domain.data.BetType
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

internal class CouponStateProvider(
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxBetType: Observable<out BetType>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>
) : ICouponStateProvider {

    override val rxCouponState: Observable<CouponState> =
        Observables.combineLatest(
            rxCouponItemBundles,
            rxBetType,
            rxBetPlaceStatus.map { betPlaceStatusOpt ->
                val betPlaceStatus = betPlaceStatusOpt.toNullable()

                // Every non-success status, including an empty Optional, is reduced to None, so
                // the combiner only sees an optional placed coupon.
                when (betPlaceStatus) {
                    is BetPlaceStatus.Success -> betPlaceStatus.coupon.toOptional()
                    else -> None
                }
            }
        ) { couponItemBundles, betType, betPlaceCouponOpt ->
            val updatedCouponItems =
                CouponOverrideUtil.getOverriddenCouponItems(
                    couponItemBundles,
                    betPlaceCouponOpt.toNullable()
                )
            // as? yields null for any bet type other than single, so express and system bets carry
            // no item id.
            val singleBetCouponItemId = (betType as? BetType.Single)?.couponItemId

            CouponState(updatedCouponItems, singleBetCouponItemId)
        }
}
