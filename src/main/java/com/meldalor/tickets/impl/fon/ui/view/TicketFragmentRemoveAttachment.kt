/*
 * Forwards attachment removal to the view model, which is typed as IViewModel but must implement
 * ITicketViewModel or the cast throws.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.tickets.impl.fon.ui.viewmodel.ITicketViewModel

import java.io.File

internal class TicketFragmentRemoveAttachment(private val receiver: IViewModel): Function1<File, Unit> {
	override operator fun invoke(attachment: File): Unit = (receiver as ITicketViewModel).removeAttachment(attachment)
}
