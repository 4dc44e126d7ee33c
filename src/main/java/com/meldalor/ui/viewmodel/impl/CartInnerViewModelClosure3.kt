/*
 * A Kotlin error callback that logs the given Throwable through Timber only.
 */
package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

internal object CartInnerViewModelClosure3 : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable)
  }
}
