/*
 * An RxJava Action that, when run, clears the given CompositeDisposable, disposing every
 * subscription it holds while keeping the container reusable.
 */
package com.meldalor.betting2.ui.delegate

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

internal class BottomSheetBetVMDelegateClosure3(private val internalDisposable: CompositeDisposable) :
    Action {
    override fun run() {
        internalDisposable.clear()
    }
}
