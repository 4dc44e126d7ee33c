/*
 * Navigation screen that opens the clubs list by building a ClubsFragment from the ClubsPayload it
 * was given.
 */
package com.meldalor.feature.club.impl.ui.screen

import com.meldalor.core.commons.payload.ClubsPayload
import com.meldalor.feature.club.impl.ui.view.ClubsFragment
import com.meldalor.navigation.api.screen.AppScreen

class ClubsScreen(payload: ClubsPayload) : AppScreen.FragmentScreen<ClubsFragment, ClubsPayload>(payload) {

    override fun getFragment(payload: ClubsPayload): ClubsFragment {
        return ClubsFragment.instantiate(payload)
    }
}
