/*
 * Logs any throwable through Timber at error level with one fixed message, for use as an RxJava
 * error consumer.
 */
package com.meldalor.line.tablet.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Error logger for [Throwable].
 *
 */
internal object TabletLineViewModelClosure7 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it, "table line exception")
    }
}
