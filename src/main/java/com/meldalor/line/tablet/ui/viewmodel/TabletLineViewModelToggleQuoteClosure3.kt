package com.meldalor.line.tablet.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Error logger for [Throwable] in toggle quote.
 *
 */
internal object TabletLineViewModelToggleQuoteClosure3 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Only logs; the toggle stream still ends on this error.
        Timber.e(it, "table line exception")
    }
}
