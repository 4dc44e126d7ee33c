/*
 * No-argument function object that triggers submitForm on the held payment form controller.
 */
package com.meldalor.payments.impl.fon.ui.controller

internal class InitSubmitButtonAction(
    private val controller: PaymentFormController<*>,
) : () -> Unit {
    override fun invoke() {
        controller.submitForm()
    }
}
