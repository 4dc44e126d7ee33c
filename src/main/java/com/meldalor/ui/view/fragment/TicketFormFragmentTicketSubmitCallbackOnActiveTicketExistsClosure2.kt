/*
 * Completes the submit callback, then opens the already active ticket through its navigator view,
 * using the callback's ticket type.
 */
package com.meldalor.ui.view.fragment

internal class TicketFormFragmentTicketSubmitCallbackOnActiveTicketExistsClosure2(private val callback: TicketFormFragment.TicketSubmitCallback,
                                                                                  private val activeTicketId: Long) : () -> Unit {
    override fun invoke() {
        callback.onComplete()
        callback.navigatorView.showTicket(activeTicketId, callback.type)
    }
}
