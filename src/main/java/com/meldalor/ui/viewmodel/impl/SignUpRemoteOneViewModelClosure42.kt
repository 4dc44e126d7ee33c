/*
 * Logs each Throwable it receives at error level through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SignUpRemoteOneViewModelClosure42: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
