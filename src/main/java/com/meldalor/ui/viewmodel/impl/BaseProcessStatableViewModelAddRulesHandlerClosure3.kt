/*
 * Logs any throwable passed in at error level through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object BaseProcessStatableViewModelAddRulesHandlerClosure3 : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable)
  }
}
