/*
 * Logs any error passed to it through Timber, at error level.
 */
package com.meldalor.payments.ui.util

import timber.log.Timber

internal object PaymentFormControllerFileUploadCallbackShowPickerClosure2 : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        Timber.e(err)
    }
}
