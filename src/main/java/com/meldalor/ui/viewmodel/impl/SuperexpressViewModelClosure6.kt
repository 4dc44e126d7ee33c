/*
 * Logs any received throwable, with its stack trace, at Timber's error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SuperexpressViewModelClosure6 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
