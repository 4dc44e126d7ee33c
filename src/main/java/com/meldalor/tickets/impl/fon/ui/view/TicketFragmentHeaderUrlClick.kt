/*
 * Wraps TicketFragment.onHeaderUrlClicked as a callback that takes the clicked URL string.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class TicketFragmentHeaderUrlClick(private val receiver: TicketFragment): Function1<String, Unit> {
	override operator fun invoke(url: String): Unit = receiver.onHeaderUrlClicked(url)
}
