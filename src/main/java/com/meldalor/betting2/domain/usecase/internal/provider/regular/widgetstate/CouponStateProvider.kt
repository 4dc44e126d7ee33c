/*
 * Combines the latest coupon item list with the latest bet type into one coupon state, and emits
 * again whenever either input changes.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.CouponState
import com.meldalor.coupon.domain.data.BetType
import com.meldalor.coupon.domain.data.CouponItemBundle

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

internal class CouponStateProvider(
        rxCouponItemBundles: Observable<List<CouponItemBundle>>,
        rxBetType: Observable<out BetType>
) : ICouponStateProvider {
    /**
     * Nothing is emitted until both sources have emitted at least once. The item id is taken only
     * from a Single bet type and is null for every other type.
     */
    override val rxCouponState: Observable<CouponState> =
            Observable.combineLatest(
                    rxCouponItemBundles,
                    rxBetType,
                    BiFunction<List<CouponItemBundle>, BetType, CouponState> { couponItemBundles, betType ->
                        CouponState(
                                couponItemBundles,
                                (betType as? BetType.Single)?.couponItemId
                        )
                    }
            )
}
