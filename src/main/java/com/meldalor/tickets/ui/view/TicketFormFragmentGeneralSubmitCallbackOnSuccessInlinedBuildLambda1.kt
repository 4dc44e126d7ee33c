/*
 * A dialog action that ignores its dialog argument and tells the general submit callback to
 * complete.
 */
package com.meldalor.tickets.ui.view

import com.meldalor.core.ui.dialog.IDialog

internal class TicketFormFragmentGeneralSubmitCallbackOnSuccessInlinedBuildLambda1(private val callback: TicketFormFragment.GeneralSubmitCallback) : (IDialog) -> Unit {
    override fun invoke(it: IDialog) = callback.onComplete()
}
