/*
 * Adapts a Kotlin no-argument callback to an RxJava Action, invoking it on each run.
 */
package com.meldalor.betting2.ui.delegate

import io.reactivex.functions.Action

internal class BottomSheetBetVMDelegateSubscribeInternalClosure2(private val onSuccess: () -> Unit) : Action {
    override fun run() {
        onSuccess.invoke()
    }
}
