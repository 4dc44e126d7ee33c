/*
 * Error consumer that logs each Throwable it receives through Timber at error level.
 */
package com.meldalor.data.controller.impl

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object UserControllerClosure5 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
