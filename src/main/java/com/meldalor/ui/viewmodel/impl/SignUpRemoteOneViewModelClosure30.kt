/*
 * Sends every Throwable it is given to Timber at error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SignUpRemoteOneViewModelClosure30: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
