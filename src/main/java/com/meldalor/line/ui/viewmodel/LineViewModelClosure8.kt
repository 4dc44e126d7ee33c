/*
 * Logs each error from an RxJava subscription through Timber.
 */
package com.meldalor.line.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object LineViewModelClosure8 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }

}
