/*
 * Dialog click handler that opens the withdrawal ticket screen for the stored ticket id, with the
 * forward-config callback rewriting the screen config; the dialog argument is unused.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.dialog.android.api.IDialog
import com.meldalor.withdrawaltickets.api.ui.data.WithdrawalTicketPayload

internal class WithdrawalTicketSubmitCallbackOnActiveTicketExistsOpenTicket(
    private val controller: WithdrawalFormController,
    private val activeTicketId: Long,
) : (IDialog) -> Unit {

    override fun invoke(dialog: IDialog) {
        controller.router.openScreen(
            WithdrawalTicketPayload(activeTicketId),
            WithdrawalTicketSubmitCallbackOnActiveTicketExistsForwardConfig(controller),
        )
    }
}
