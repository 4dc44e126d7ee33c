/*
 * Error callback that logs the given throwable at error level through Timber and returns nothing.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object SingleBetViewModelCancelVerificationClosure2: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
}
