package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent

/**
 * Events of a coupon history row are passed on to the page widget's history callback.
 */
internal class EventPageCouponHistoryCallback(
    private val widget: EventPageWidget
) : (CouponHistoryIncomingUiEvent) -> Unit {
    override fun invoke(event: CouponHistoryIncomingUiEvent) {
        widget.onHistoryUiEventCallback(event)
    }
}
