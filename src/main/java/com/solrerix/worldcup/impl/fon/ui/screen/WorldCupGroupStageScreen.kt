/*
 * Links WorldCupGroupStagePayload to WorldCupGroupStageFragment so navigation can open the group
 * stage view from a payload.
 */
package com.solrerix.worldcup.impl.fon.ui.screen

import com.solrerix.worldcup.api.ui.data.WorldCupGroupStagePayload
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupGroupStageFragment
import com.meldalor.navigation.api.screen.AppScreen

/**
 * The payload is only forwarded to AppScreen.FragmentScreen, and no other field is declared here.
 */
class WorldCupGroupStageScreen(payload: WorldCupGroupStagePayload) :
    AppScreen.FragmentScreen<WorldCupGroupStageFragment, WorldCupGroupStagePayload>(payload) {

    /**
     * The fragment is created through its instantiate factory, not its constructor.
     */
    override fun getFragment(payload: WorldCupGroupStagePayload): WorldCupGroupStageFragment {
        return WorldCupGroupStageFragment.instantiate(payload)
    }
}
