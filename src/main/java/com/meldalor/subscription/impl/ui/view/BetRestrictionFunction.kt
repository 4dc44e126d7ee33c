/*
 * Wraps BetBottomSheet.updateBetRestriction as a Boolean callback, passing each received flag
 * straight to the sheet.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.betting.impl.ui.widget.BetBottomSheet

internal class BetRestrictionFunction(private val receiver: BetBottomSheet
) : kotlin.Function1<kotlin.Boolean, kotlin.Unit> {

    override fun invoke(p1: Boolean) {
        receiver.updateBetRestriction(p1)
    }
}
