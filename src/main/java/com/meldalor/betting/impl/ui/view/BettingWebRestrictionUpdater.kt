/*
 * Callback that passes the hint-visibility flag straight to BetBottomSheet.updateBetRestriction.
 */
package com.meldalor.betting.impl.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

private class BettingWebRestrictionUpdater(
    private val betBottomSheet: BetBottomSheet
) : (Boolean) -> Unit {

    override fun invoke(isHintVisible: Boolean) {
        betBottomSheet.updateBetRestriction(isHintVisible)
    }
}
