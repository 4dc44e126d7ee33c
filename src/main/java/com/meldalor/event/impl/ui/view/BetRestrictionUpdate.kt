/*
 * Adapts a Boolean callback onto the held BetBottomSheet, passing the restriction flag straight to
 * updateBetRestriction.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

class BetRestrictionUpdate(private val sheet: BetBottomSheet) : (Boolean) -> Unit {
    override fun invoke(restricted: Boolean) {
        sheet.updateBetRestriction(restricted);
    }
}
