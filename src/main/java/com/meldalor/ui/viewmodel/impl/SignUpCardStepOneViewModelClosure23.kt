/*
 * Error callback that prints the throwable's stack trace, then logs it through Timber at error
 * level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SignUpCardStepOneViewModelClosure23 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        exception.printStackTrace()
        Timber.e(exception)
    }
}
