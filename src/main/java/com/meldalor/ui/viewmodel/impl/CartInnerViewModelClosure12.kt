/*
 * An RxJava error consumer that logs each received Throwable through Timber without rethrowing it.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object CartInnerViewModelClosure12 : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.e(t)
  }
}
