/*
 * Error consumer that logs any throwable through Timber at error level.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object BetKeyboardViewModelClosure7 : (Throwable) -> Unit {
  override fun invoke(exception: Throwable) {
    Timber.e(exception)
  }
}
