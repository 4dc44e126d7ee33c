/*
 * Error consumer for RxJava subscriptions that logs the throwable at error level through Timber.
 */
package com.meldalor.event.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object EventViewModelClosure15
    : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
