package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

/**
 * Passes the restriction flag straight to the bottom sheet on every call.
 */
internal class BetRestrictionUpdater(
    private val betBottomSheet: BetBottomSheet
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) { betBottomSheet.updateBetRestriction(value) }
}
