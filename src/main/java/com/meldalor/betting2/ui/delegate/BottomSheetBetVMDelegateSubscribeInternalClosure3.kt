/*
 * A stateless RxJava error Consumer that logs each Throwable it receives through Timber at error
 * level.
 */
package com.meldalor.betting2.ui.delegate

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object BottomSheetBetVMDelegateSubscribeInternalClosure3 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
