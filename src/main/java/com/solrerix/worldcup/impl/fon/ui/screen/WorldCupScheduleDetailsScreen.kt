/*
 * Connects WorldCupScheduleDetailsPayload to WorldCupScheduleDetailsFragment through
 * AppScreen.FragmentScreen for navigation.
 */
package com.solrerix.worldcup.impl.fon.ui.screen

import com.solrerix.worldcup.api.ui.data.WorldCupScheduleDetailsPayload
import com.solrerix.worldcup.impl.fon.ui.view.WorldCupScheduleDetailsFragment
import com.meldalor.navigation.api.screen.AppScreen

/**
 * Changing either type argument here also requires changing getFragment's signature, since the
 * override must match them.
 */
class WorldCupScheduleDetailsScreen(payload: WorldCupScheduleDetailsPayload) :
    AppScreen.FragmentScreen<WorldCupScheduleDetailsFragment, WorldCupScheduleDetailsPayload>(payload) {

    /**
     * Uses the fragment's instantiate factory and passes along the payload it is given, unchanged.
     */
    override fun getFragment(payload: WorldCupScheduleDetailsPayload): WorldCupScheduleDetailsFragment {
        return WorldCupScheduleDetailsFragment.instantiate(payload)
    }
}
