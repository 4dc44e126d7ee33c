package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

/**
 * Error callback that only logs the throwable.
 */
internal object CartInnerViewModelClosure6 : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable)
  }
}
