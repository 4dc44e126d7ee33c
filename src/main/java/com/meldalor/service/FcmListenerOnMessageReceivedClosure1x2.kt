/*
 * Error consumer that logs the throwable through Timber and does nothing else.
 */
package com.meldalor.service

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FcmListenerOnMessageReceivedClosure1x2 : Consumer<Throwable> {
  override fun accept(e: Throwable?) = Timber.e(e)
}
