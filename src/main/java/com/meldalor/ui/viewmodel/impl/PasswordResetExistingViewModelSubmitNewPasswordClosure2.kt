/*
 * Error callback that logs whatever throwable it receives through Timber and does nothing else.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object PasswordResetExistingViewModelSubmitNewPasswordClosure2 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
