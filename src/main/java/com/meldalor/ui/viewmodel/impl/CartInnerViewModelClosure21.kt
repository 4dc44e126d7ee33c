/*
 * An RxJava error consumer that logs each Throwable it receives via Timber and does not rethrow
 * it.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object CartInnerViewModelClosure21 : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.e(t)
  }
}
