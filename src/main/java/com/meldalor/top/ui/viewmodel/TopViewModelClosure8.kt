/*
 * Error callback that only writes the received throwable to Timber.e.
 */
package com.meldalor.top.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object TopViewModelClosure8 : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Timber.e(e)
    }
}
