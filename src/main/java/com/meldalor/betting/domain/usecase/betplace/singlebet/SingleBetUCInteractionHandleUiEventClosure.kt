/*
 * Maps the current coupon bundles to the item an AddToCart event should add. A bundle whose item
 * has the same compositeQuoteID supplies its couponItemWhenDiffAccepted. If no bundle matches, or
 * that value is null, the event's own item is used.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import io.reactivex.functions.Function

internal class SingleBetUCInteractionHandleUiEventClosure(private val uiEvent: InternalBetPlaceUIEvent) :
    Function<List<CouponItemBundle>, CouponItem> {

    override fun apply(bundles: List<CouponItemBundle>): CouponItem {
        // Smart-casts uiEvent for the lookup below. Any other event type throws ClassCastException
        // here, so this closure may only be built for AddToCart events.
        uiEvent as InternalBetPlaceUIEvent.AddToCart
        return bundles
            .firstOrNull { it.couponItem.compositeQuoteID == uiEvent.item.compositeQuoteID }
            ?.couponItemWhenDiffAccepted
            ?: uiEvent.item
    }
}
