/*
 * Logs any received Throwable as an error through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

object BetKeyboardViewModelClosure13: (Throwable) -> Unit {
    override fun invoke(exception: Throwable) = Timber.e(exception)
}
