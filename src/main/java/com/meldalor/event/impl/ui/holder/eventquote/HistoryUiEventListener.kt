/*
 * Passes each coupon history event through the widget to the history callback most recently set on
 * it.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent

internal class HistoryUiEventListener(
    private val widget: EventPageWidget
) : (CouponHistoryIncomingUiEvent) -> Unit {
    override fun invoke(event: CouponHistoryIncomingUiEvent) {
        widget.onHistoryUiEventCallback(event)
    }
}
