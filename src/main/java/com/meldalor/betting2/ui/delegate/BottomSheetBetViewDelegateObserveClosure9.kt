/*
 * Adapts a view-model delegate to a Boolean callback that acknowledges a bet result, passing along
 * whether a dependency quote error occurred.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.IBottomSheetBetVMDelegate

/**
 * Bound reference to [IBottomSheetBetVMDelegate.acknowledgeBetResult].
 */
internal class BottomSheetBetViewDelegateObserveClosure9(
    private val delegate: IBottomSheetBetVMDelegate
) : (Boolean) -> Unit {
    override fun invoke(hasDependencyQuoteError: Boolean) =
        delegate.acknowledgeBetResult(hasDependencyQuoteError)
}
