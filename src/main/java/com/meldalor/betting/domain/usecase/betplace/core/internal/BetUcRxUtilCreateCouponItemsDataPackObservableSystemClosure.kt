/*
 * Rx mapping function that unwraps an internal coupon event to its inner coupon UI event, with the
 * same body as the single-bet variant.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.ui.event.CouponUIEvent
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateCouponItemsDataPackObservableSystemClosure :
    Function<InternalBetPlaceUIEvent.CouponEvent, CouponUIEvent> {

    override fun apply(uiEvent: InternalBetPlaceUIEvent.CouponEvent): CouponUIEvent {
        return uiEvent.event
    }
}
