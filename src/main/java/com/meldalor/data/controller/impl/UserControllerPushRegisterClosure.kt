/*
 * Error consumer that logs each Throwable it receives through Timber at error level.
 */
package com.meldalor.data.controller.impl

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object UserControllerPushRegisterClosure : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
