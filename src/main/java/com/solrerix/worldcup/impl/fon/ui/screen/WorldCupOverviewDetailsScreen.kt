/*
 * Makes a navigation screen for WorldCupOverviewDetailsPayload whose getFragment builds a
 * WorldCupOverviewDetailsFragment.
 */
package com.solrerix.worldcup.impl.fon.ui.screen

import com.solrerix.worldcup.api.ui.data.WorldCupOverviewDetailsPayload
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupOverviewDetailsFragment
import com.meldalor.navigation.api.screen.AppScreen

/**
 * The type arguments fix which fragment and payload types the base screen works with, and the
 * payload is passed straight through.
 */
class WorldCupOverviewDetailsScreen(payload: WorldCupOverviewDetailsPayload) :
    AppScreen.FragmentScreen<WorldCupOverviewDetailsFragment, WorldCupOverviewDetailsPayload>(payload) {

    /**
     * Whatever instantiate does with the payload decides how the fragment receives it.
     */
    override fun getFragment(payload: WorldCupOverviewDetailsPayload): WorldCupOverviewDetailsFragment {
        return WorldCupOverviewDetailsFragment.instantiate(payload)
    }
}
