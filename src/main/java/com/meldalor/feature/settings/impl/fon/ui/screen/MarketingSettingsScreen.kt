/*
 * Navigation screen that opens the marketing settings as a full-screen fragment, built from the
 * payload the screen is created with.
 */
package com.meldalor.feature.settings.impl.fon.ui.screen

import com.meldalor.feature.settings.impl.fon.ui.view.MarketingSettingsFragment
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.settings.api.ui.data.MarketingSettingsPayload

class MarketingSettingsScreen(payload: MarketingSettingsPayload) :
    AppScreen.FragmentScreen<MarketingSettingsFragment, MarketingSettingsPayload>(payload) {

    /**
     * Delegates to the fragment's factory so the payload travels with the fragment rather than
     * being set separately.
     */
    override fun getFragment(payload: MarketingSettingsPayload): MarketingSettingsFragment {
        return MarketingSettingsFragment.instantiate(payload)
    }
}
