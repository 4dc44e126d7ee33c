/*
 * Error callback that passes the throwable to Timber.e for logging.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SingleBetViewModelClosure26: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Timber.e(it)
}
