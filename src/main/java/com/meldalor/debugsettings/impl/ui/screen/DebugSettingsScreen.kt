/*
 * Wraps a DebugSettingsPayload as a fragment screen whose getFragment builds a
 * DebugSettingsFragment from the given payload through the fragment's instantiate factory.
 */
package com.meldalor.debugsettings.impl.ui.screen

import com.meldalor.debugsettings.api.ui.data.DebugSettingsPayload
import com.meldalor.debugsettings.impl.ui.view.DebugSettingsFragment
import com.meldalor.navigation.api.screen.AppScreen

class DebugSettingsScreen(
    payload: DebugSettingsPayload
) : AppScreen.FragmentScreen<DebugSettingsFragment, DebugSettingsPayload>(payload) {
    override fun getFragment(payload: DebugSettingsPayload): DebugSettingsFragment =
        DebugSettingsFragment.instantiate(payload)
}
