/*
 * Logs any throwable it receives at Timber's error level and does nothing else.
 */
package com.meldalor.top.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object TopViewModelClosure5 : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Timber.e(e)
    }
}
