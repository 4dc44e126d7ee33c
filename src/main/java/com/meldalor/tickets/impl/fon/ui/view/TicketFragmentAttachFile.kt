/*
 * Adapts TicketFragment.attachFile into a no-argument function value.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class TicketFragmentAttachFile(private val receiver: TicketFragment): Function0<Unit> {
	override operator fun invoke(): Unit = receiver.attachFile()
}
