/*
 * Builds single-bet info from the first coupon item bundle of each emitted list.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.SingleBetInfoState
import com.meldalor.coupon.domain.data.CouponItemBundle

import io.reactivex.Observable

internal class SingleBetInfoStateProvider(
        rxCouponItemBundles: Observable<List<CouponItemBundle>>
) : ISingleBetInfoStateProvider {
    /**
     * Empty lists are filtered out, so first() cannot throw. While the coupon is empty the stream
     * stays silent instead of emitting a cleared state.
     */
    override val rxSingleBetInfoState: Observable<SingleBetInfoState> =
            rxCouponItemBundles
                    .filter { it.isNotEmpty() }
                    .map { SingleBetInfoState(it.first()) }
}
