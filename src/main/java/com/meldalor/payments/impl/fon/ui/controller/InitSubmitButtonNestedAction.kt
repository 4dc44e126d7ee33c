/*
 * Does the same as InitSubmitButtonAction: invoking it calls submitForm on the controller.
 */
package com.meldalor.payments.impl.fon.ui.controller

internal class InitSubmitButtonNestedAction(
    private val controller: PaymentFormController<*>,
) : () -> Unit {
    override fun invoke() {
        controller.submitForm()
    }
}
