/*
 * Adapts the fragment's no-files-permission error display as a no-argument callback.
 */
package com.meldalor.tickets.impl.fon.ui.view

internal class TicketFragmentShowNoFilesPermissionError(private val receiver: TicketFragment): Function0<Unit> {
	override operator fun invoke(): Unit = receiver.showNoFilesPermissionError()
}
