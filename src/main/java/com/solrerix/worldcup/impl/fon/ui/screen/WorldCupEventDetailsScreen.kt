/*
 * Turns a WorldCupEventDetailsPayload into a navigation screen that can build a
 * WorldCupEventDetailsFragment carrying it.
 */
package com.solrerix.worldcup.impl.fon.ui.screen

import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupEventDetailsFragment
import com.meldalor.navigation.api.screen.AppScreen

/**
 * The payload goes straight to the superclass constructor, and this class keeps no state of its
 * own.
 */
class WorldCupEventDetailsScreen(payload: WorldCupEventDetailsPayload) :
    AppScreen.FragmentScreen<WorldCupEventDetailsFragment, WorldCupEventDetailsPayload>(payload) {

    /**
     * Uses the payload given as the argument rather than a stored copy.
     */
    override fun getFragment(payload: WorldCupEventDetailsPayload): WorldCupEventDetailsFragment {
        return WorldCupEventDetailsFragment.instantiate(payload)
    }
}
