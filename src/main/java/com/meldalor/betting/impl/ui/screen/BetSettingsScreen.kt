/*
 * Declares a dialog screen for bet settings; the payload goes to BaseDialogScreen, and getFragment
 * builds the dialog by passing its payload argument to BetSettingsDialogFragment.instantiate.
 */
package com.meldalor.betting.impl.ui.screen

import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.impl.ui.view.BetSettingsDialogFragment
import com.meldalor.navigation.api.screen.BaseDialogScreen

class BetSettingsScreen(payload: BetSettingsPayload) :
    BaseDialogScreen<BetSettingsDialogFragment, BetSettingsPayload>(payload) {

    override fun getFragment(payload: BetSettingsPayload): BetSettingsDialogFragment {
        return BetSettingsDialogFragment.instantiate(payload = payload)
    }
}
