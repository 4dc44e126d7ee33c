/*
 * Click handler taking a screen payload that ignores it and does nothing.
 */
package com.meldalor.betting.impl.ui.widget

import com.meldalor.navigation.api.screen.BaseScreenPayload

private object BetBottomSheetBetAlertClickListener : (BaseScreenPayload) -> Unit {

    override fun invoke(it: BaseScreenPayload) {
    }
}
