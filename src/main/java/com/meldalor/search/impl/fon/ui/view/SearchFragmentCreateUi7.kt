/*
 * Boolean callback that passes each flag it receives straight to updateBetRestriction on the held
 * BetBottomSheet.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

internal class SearchFragmentCreateUi7(
    private val betBottomSheet: BetBottomSheet,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        betBottomSheet.updateBetRestriction(p1)
    }
}
