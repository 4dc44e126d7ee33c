/*
 * Adapts a Kotlin one-argument callback to an RxJava Consumer, passing each item straight through.
 */
package com.meldalor.betting2.ui.delegate

import io.reactivex.functions.Consumer

internal class BottomSheetBetVMDelegateSubscribeInternalClosure4<T>(private val onNext: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        onNext.invoke(t)
    }
}
