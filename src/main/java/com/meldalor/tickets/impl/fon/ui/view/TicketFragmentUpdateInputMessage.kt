/*
 * Callback that pushes each edited input message text into the ticket view model.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketViewModel

internal class TicketFragmentUpdateInputMessage(private val receiver: ITicketViewModel): Function1<String, Unit> {
	override operator fun invoke(message: String): Unit = receiver.updateInputMessage(message)
}
