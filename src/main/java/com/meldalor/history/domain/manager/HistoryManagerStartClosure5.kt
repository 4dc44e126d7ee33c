/*
 * Logs any throwable it receives as an error through Timber.
 */
package com.meldalor.history.domain.manager

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object HistoryManagerStartClosure5 : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
