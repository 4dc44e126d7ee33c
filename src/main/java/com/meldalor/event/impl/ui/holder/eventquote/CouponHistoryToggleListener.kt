/*
 * Asks the widget to emit a ToggleCouponHistory event each time it is invoked.
 */
package com.meldalor.event.impl.ui.holder.eventquote

internal class CouponHistoryToggleListener(
    private val widget: EventPageWidget
) : () -> Unit {
    override fun invoke() {
        widget.onCouponHistoryToggleListener()
    }
}
