/*
 * Adapts a BetBottomSheet into a plain one-argument function, so every BetInputStateVO passed to
 * invoke goes straight into the sheet's acceptState.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.widget.BetBottomSheet
import com.meldalor.betting.commons.ui.vo.BetInputStateVO

/**
 * Bound reference to [BetBottomSheet.acceptState] for [BetInputStateVO] updates.
 */
internal class BottomSheetBetViewDelegateObserveClosure29(
    private val sheet: BetBottomSheet
) : (BetInputStateVO) -> Unit {
    override fun invoke(acceptState: BetInputStateVO) =
        sheet.acceptState(acceptState)
}
