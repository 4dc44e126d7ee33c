/*
 * Navigation screen that opens the main settings as a full-screen fragment created from the given
 * payload.
 */
package com.meldalor.feature.settings.impl.fon.ui.screen

import com.meldalor.feature.settings.impl.fon.ui.view.SettingsFragment
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.settings.api.ui.data.SettingsPayload

class SettingsScreen(payload: SettingsPayload) :
    AppScreen.FragmentScreen<SettingsFragment, SettingsPayload>(payload) {

    /**
     * Uses SettingsFragment.instantiate so the payload is attached when the fragment is built.
     */
    override fun getFragment(payload: SettingsPayload): SettingsFragment {
        return SettingsFragment.instantiate(payload)
    }
}
