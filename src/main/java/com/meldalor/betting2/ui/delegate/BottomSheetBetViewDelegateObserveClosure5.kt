/*
 * Adapts a view-model delegate to a two-argument callback that reports a stake change, with a
 * possibly null stake and updateUi forwarded unchanged.
 */
package com.meldalor.betting2.ui.delegate

import java.math.BigDecimal

/**
 * Bound reference to [IBottomSheetBetVMDelegate.notifyOnStakeChange].
 */
internal class BottomSheetBetViewDelegateObserveClosure5(
    private val delegate: IBottomSheetBetVMDelegate
) : (BigDecimal?, Boolean) -> Unit {
    override fun invoke(stakeValue: BigDecimal?, updateUi: Boolean) =
        delegate.notifyOnStakeChange(stakeValue, updateUi)
}
