/*
 * Logs any error passed to it through Timber at error level.
 */
package com.meldalor.data.controller.impl

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object UserControllerPushUnregisterClosure : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
