/*
 * A dialog action shown after ticket creation: it ignores its dialog and tells the ticket submit
 * callback to complete.
 */
package com.meldalor.tickets.ui.view

import com.meldalor.core.ui.dialog.IDialog

internal class TicketFormFragmentTicketSubmitCallbackOnTicketCreatedInlinedBuildLambda1(private val callback: TicketFormFragment.TicketSubmitCallback) : (IDialog) -> Unit {
    override fun invoke(it: IDialog) = callback.onComplete()
}
