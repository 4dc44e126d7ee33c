/*
 * Wraps a WorldCupPlayOffDetailsPayload as a navigation screen and builds
 * WorldCupPlayOffDetailsFragment from it on request.
 */
package com.solrerix.worldcup.impl.fon.ui.screen

import com.solrerix.worldcup.api.ui.data.WorldCupPlayOffDetailsPayload
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupPlayOffDetailsFragment
import com.meldalor.navigation.api.screen.AppScreen

/**
 * Has no state beyond what the superclass keeps from the constructor payload.
 */
class WorldCupPlayOffDetailsScreen(payload: WorldCupPlayOffDetailsPayload) :
    AppScreen.FragmentScreen<WorldCupPlayOffDetailsFragment, WorldCupPlayOffDetailsPayload>(payload) {

    /**
     * Builds a new fragment from the payload argument each time this method is called.
     */
    override fun getFragment(payload: WorldCupPlayOffDetailsPayload): WorldCupPlayOffDetailsFragment {
        return WorldCupPlayOffDetailsFragment.instantiate(payload)
    }
}
