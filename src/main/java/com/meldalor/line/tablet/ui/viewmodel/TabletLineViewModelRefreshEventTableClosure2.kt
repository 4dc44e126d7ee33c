package com.meldalor.line.tablet.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Error logger for [Throwable] on event table refresh.
 *
 */
internal object TabletLineViewModelRefreshEventTableClosure2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only logs; the refresh stream still ends on this error.
        Timber.e(it, "table line exception")
    }
}
