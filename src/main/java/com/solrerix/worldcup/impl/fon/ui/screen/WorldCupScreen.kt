/*
 * Navigation screen for WorldCupPayload that builds a WorldCupFragment from the payload.
 */
package com.solrerix.worldcup.impl.fon.ui.screen

import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupFragment
import com.meldalor.navigation.api.screen.AppScreen

/**
 * Only the superclass holds the constructor payload.
 */
class WorldCupScreen(payload: WorldCupPayload) :
    AppScreen.FragmentScreen<WorldCupFragment, WorldCupPayload>(payload) {

    /**
     * Builds the fragment through WorldCupFragment.instantiate, which passes the payload argument
     * on unchanged.
     */
    override fun getFragment(payload: WorldCupPayload): WorldCupFragment {
        return WorldCupFragment.instantiate(payload)
    }
}
