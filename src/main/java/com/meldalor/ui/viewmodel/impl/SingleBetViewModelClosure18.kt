/*
 * Error callback that logs the throwable through Timber at error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SingleBetViewModelClosure18: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Timber.e(it)
}
