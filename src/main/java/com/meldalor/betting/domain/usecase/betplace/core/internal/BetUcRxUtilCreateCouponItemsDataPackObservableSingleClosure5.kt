/*
 * Rx mapping function that takes the composite quote ID from a select-coupon-item event, so later
 * steps receive only the chosen ID.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.data.dto.CompositeQuoteID
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateCouponItemsDataPackObservableSingleClosure5 : Function<CouponUIEvent.SelectCouponItem, CompositeQuoteID> {
    override fun apply(uiEvent: CouponUIEvent.SelectCouponItem): CompositeQuoteID {
        return uiEvent.compositeQuoteID
    }
}
