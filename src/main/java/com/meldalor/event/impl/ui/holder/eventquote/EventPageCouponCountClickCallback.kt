package com.meldalor.event.impl.ui.holder.eventquote

/**
 * A tap on the coupon count row shows or hides the coupon history of the event.
 */
internal class EventPageCouponCountClickCallback(
    private val widget: EventPageWidget
) : () -> Unit {
    override fun invoke() {
        widget.onCouponHistoryToggleListener()
    }
}
