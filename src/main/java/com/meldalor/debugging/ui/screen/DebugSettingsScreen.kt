/*
 * Navigation screen for debug settings that holds a payload and builds the matching
 * DebugSettingsFragment from it through the fragment's instantiate factory.
 */
package com.meldalor.debugging.ui.screen

import com.meldalor.debugging.ui.data.DebugSettingsPayload
import com.meldalor.debugging.ui.view.DebugSettingsFragment
import com.meldalor.navigation.android.screen.AppScreen

class DebugSettingsScreen(
    payload: DebugSettingsPayload
) : AppScreen.FragmentScreen<DebugSettingsFragment, DebugSettingsPayload>(payload) {

    override fun getFragment(payload: DebugSettingsPayload): DebugSettingsFragment {
        return DebugSettingsFragment.instantiate(payload)
    }
}
