/*
 * Shows PIN settings as a fragment screen rather than through an activity intent, building the
 * fragment with PinSettingsFragment.instantiate from the given payload.
 */
package com.meldalor.pinsettings.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.pinsettings.ui.data.PinSettingsPayload
import com.meldalor.pinsettings.ui.view.PinSettingsFragment

class PinSettingsScreen(payload: PinSettingsPayload) :
    AppScreen.FragmentScreen<PinSettingsFragment, PinSettingsPayload>(payload) {
    override fun getFragment(payload: PinSettingsPayload): PinSettingsFragment =
        PinSettingsFragment.instantiate(payload)
}
