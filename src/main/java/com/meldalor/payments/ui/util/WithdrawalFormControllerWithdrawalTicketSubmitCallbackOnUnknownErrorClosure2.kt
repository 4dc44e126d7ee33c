/*
 * Ignores the dialog it is handed and has the owner's controller dismiss its dialog, fitting any
 * one-argument dialog callback.
 */
package com.meldalor.payments.ui.util

import com.meldalor.core.ui.dialog.IDialog

/**
 * Действие, закрывающее окно при неизвестной ошибке
 */
internal class WithdrawalFormControllerWithdrawalTicketSubmitCallbackOnUnknownErrorClosure2(
    val owner: WithdrawalFormController.WithdrawalTicketSubmitCallback
) : Function1<IDialog, Unit> {
    override fun invoke(dialog: IDialog) {
        owner.controller.dismissDialog()
    }
}
