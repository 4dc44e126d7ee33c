/*
 * Error consumer that logs each Throwable through Timber's error call and does nothing else.
 */
package com.meldalor.data.controller.impl

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object UserControllerLoadUserSettingsClosure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
