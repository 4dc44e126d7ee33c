/*
 * An error callback that logs any throwable it receives through Timber and does nothing else.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object CartInnerViewModelCancelVerificationClosure2 : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    // just log an error
    Timber.e(throwable)
  }
}
