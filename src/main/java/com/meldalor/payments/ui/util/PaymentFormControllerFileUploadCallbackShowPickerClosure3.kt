/*
 * Receives a Boolean result and discards it, doing nothing with the value.
 */
package com.meldalor.payments.ui.util

internal object PaymentFormControllerFileUploadCallbackShowPickerClosure3 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // just ignore it
    }
}
