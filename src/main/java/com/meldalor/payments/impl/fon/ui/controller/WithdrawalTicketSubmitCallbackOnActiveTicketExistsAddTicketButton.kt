/*
 * Dialog-content step that adds one primary button labelled with the go-to-active-ticket string
 * resource to the given builder.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.payments.impl.fon.R

internal class WithdrawalTicketSubmitCallbackOnActiveTicketExistsAddTicketButton(
    private val controller: WithdrawalFormController,
    private val activeTicketId: Long,
) : (DialogContentConfig.Builder) -> Unit {

    override fun invoke(dialogContentCreator: DialogContentConfig.Builder) {
        // A fresh open-ticket handler is built here with the same controller and ticket id, so a
        // click opens that ticket's screen; this handler does not dismiss the dialog itself.
        dialogContentCreator.addPrimaryButton(
            text = IStringVO.Resource(R.string.tickets_action_to_active_ticket),
            onClick = WithdrawalTicketSubmitCallbackOnActiveTicketExistsOpenTicket(
                controller = controller,
                activeTicketId = activeTicketId,
            )
        )
    }
}
