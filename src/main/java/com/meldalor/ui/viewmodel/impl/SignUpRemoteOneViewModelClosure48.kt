/*
 * Logs each Throwable it receives through Timber at error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SignUpRemoteOneViewModelClosure48 : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        Timber.e(cause)
    }
}
