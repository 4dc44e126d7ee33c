/*
 * Wraps a BetBottomSheet as a Boolean callback that forwards each flag to updateBetRestriction.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

internal class BetRestrictionUpdater(private val receiver: BetBottomSheet) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean): Unit = receiver.updateBetRestriction(p1)
}
