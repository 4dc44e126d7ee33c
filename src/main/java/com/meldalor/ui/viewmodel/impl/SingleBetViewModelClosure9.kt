/*
 * Logs the given exception at error level via Timber.e.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SingleBetViewModelClosure9: (Throwable) -> Unit {
    override fun invoke(exception: Throwable) = Timber.e(exception)
}
