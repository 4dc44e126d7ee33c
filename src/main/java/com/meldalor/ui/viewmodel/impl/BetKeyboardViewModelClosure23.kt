/*
 * Logs any received Throwable as an error through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

object BetKeyboardViewModelClosure23: (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable)
}
