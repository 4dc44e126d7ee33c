/*
 * Closes the withdrawal form controller's dialog when invoked as a no-argument callback, ignoring
 * nothing and returning nothing.
 */
package com.meldalor.payments.ui.util

import com.meldalor.payments.impl.fon.ui.controller.WithdrawalFormController

/**
 * Закрывает диалог
 */
internal class WithdrawalFormControllerWithdrawalTicketSubmitCallbackOnTicketCreatedClosure2(
    private val controller: WithdrawalFormController
) : Function0<Unit> {
    override fun invoke() {
        controller.dismissDialog()
    }
}
