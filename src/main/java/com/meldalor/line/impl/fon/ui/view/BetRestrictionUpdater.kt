/*
 * Adapts a Boolean callback to the held BetBottomSheet, passing each received flag unchanged to
 * updateBetRestriction.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

class BetRestrictionUpdater(
        private val betBottomSheet: BetBottomSheet
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        betBottomSheet.updateBetRestriction(p1)
    }

}
