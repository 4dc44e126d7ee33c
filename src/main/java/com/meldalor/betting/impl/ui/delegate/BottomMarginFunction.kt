/*
 * Adapts the delegate's calculateBottomMargin into a function value from bottom bar heights to an
 * Int margin.
 */
package com.meldalor.betting.impl.ui.delegate

internal class BottomMarginFunction(private val delegate: BottomSheetBetViewDelegate)
    : (BottomSheetBetViewDelegate.BottomBarsHeight) -> Int {
    override fun invoke(input: BottomSheetBetViewDelegate.BottomBarsHeight): Int =
        delegate.calculateBottomMargin(input)
}
