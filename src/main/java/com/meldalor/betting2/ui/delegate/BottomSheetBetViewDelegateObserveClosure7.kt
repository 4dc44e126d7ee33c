/*
 * Wraps a view-model delegate as a no-argument action that clears all blocked quotes on every
 * invocation.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate

/**
 * Bound reference to [IBottomSheetBetVMDelegate.clearAllBlockedQuotes].
 */
internal class BottomSheetBetViewDelegateObserveClosure7(
    private val delegate: IBottomSheetBetVMDelegate
) : () -> Unit {
    override fun invoke() = delegate.clearAllBlockedQuotes()
}
