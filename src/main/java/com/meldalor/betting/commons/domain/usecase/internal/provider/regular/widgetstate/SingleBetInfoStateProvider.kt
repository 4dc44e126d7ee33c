/*
 * Emits single-bet info built from the first item bundle after overrides from a successful bet
 * placement are applied. The placement status is mapped to an optional coupon and combined with
 * the latest non-empty bundle list. A new state is produced whenever either source emits, once
 * both have.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.meldalor.betting.api.domain.data.SingleBetInfoState
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ISingleBetInfoStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.CouponOverrideUtil
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class SingleBetInfoStateProvider(
    rxCouponItemBundles: Observable<List<CouponItemBundle>>,
    rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>
) : ISingleBetInfoStateProvider {

    override val rxSingleBetInfoState: Observable<SingleBetInfoState> =
        Observables.combineLatest(
            rxBetPlaceStatus.map { betPlaceStatusOpt ->
                val betPlaceStatus = betPlaceStatusOpt.toNullable()
                // A success carries its coupon forward, and anything else, including an empty
                // Optional, becomes None, so overrides are applied only after success.
                when (betPlaceStatus) {
                    is BetPlaceStatus.Success -> betPlaceStatus.coupon.toOptional()
                    else -> None
                }
            },
            rxCouponItemBundles.filter(List<CouponItemBundle>::isNotEmpty)
        )
            .map { (updatedBetPlaceCoupon, couponItemBundles) ->
                val couponItemBundle =
                    CouponOverrideUtil.getOverriddenCouponItems(
                        couponItemBundles,
                        updatedBetPlaceCoupon.toNullable()
                    )
                        .first()
                // Only the first overridden bundle is used. Empty bundle lists are filtered out
                // before combining, so an empty coupon emits nothing here rather than reaching
                // first().
                SingleBetInfoState(couponItemBundle)
            }
}
