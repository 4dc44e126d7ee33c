/*
 * Rx mapping function that unwraps an internal coupon event into the coupon UI event it carries
 * and returns that inner event unchanged.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.ui.event.CouponUIEvent
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure4 : Function<InternalBetPlaceUIEvent.CouponEvent, CouponUIEvent> {
    override fun apply(uiEvent: InternalBetPlaceUIEvent.CouponEvent): CouponUIEvent {
        return uiEvent.event
    }
}
