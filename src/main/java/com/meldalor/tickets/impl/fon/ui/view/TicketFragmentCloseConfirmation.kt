/*
 * Passes a ticket header to the fragment's close-confirmation dialog, so the dialog can be used as
 * a one-argument callback.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO

internal class TicketFragmentCloseConfirmation(private val receiver: TicketFragment): Function1<TicketHeaderVO,
		Unit> {
	override operator fun invoke(header: TicketHeaderVO): Unit =
			receiver.showTicketCloseConfirmationDialog(header)
}
