/*
 * Adapts TicketFragment.onUrlClicked into a callback that takes a URL and optional link text.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class TicketFragmentUrlClicked(private val receiver: TicketFragment): Function2<String, String?, Unit> {
	override operator fun invoke(url: String, text: String?): Unit = receiver.onUrlClicked(url, text)
}
