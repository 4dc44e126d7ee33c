/*
 * Logs each Throwable it receives at error level through Timber, in the same way as
 * BottomSheetBetVMDelegateSubscribeInternalClosure3.
 */
package com.meldalor.betting2.ui.delegate

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object BottomSheetBetVMDelegateSubscribeInternalClosure5 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
