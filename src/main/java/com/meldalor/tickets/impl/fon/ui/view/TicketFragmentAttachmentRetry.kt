package com.meldalor.tickets.impl.fon.ui.view

import java.io.File

// Retrying a failed attachment does nothing here
internal object TicketFragmentAttachmentRetry: Function1<File, Unit> {
	/**
	 * Intentionally empty.
	 */
	override operator fun invoke(p0: File): Unit {}
}
