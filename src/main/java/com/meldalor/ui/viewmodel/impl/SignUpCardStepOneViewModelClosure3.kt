/*
 * Error callback that logs the throwable through Timber at error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SignUpCardStepOneViewModelClosure3 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Timber.e(exception)
    }
}
