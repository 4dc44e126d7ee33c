/*
 * Callback that toggles a coupon's expanded state in the ticket view model, keyed by coupon id.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketViewModel

internal class TicketFragmentToggleCoupon(private val receiver: ITicketViewModel): Function1<String, Unit> {
	override operator fun invoke(couponId: String): Unit = receiver.toggleCouponExpanded(couponId)
}
