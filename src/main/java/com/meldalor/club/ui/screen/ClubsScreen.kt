/*
 * Maps ClubsPayload to a ClubsFragment screen for navigation; getFragment builds the fragment
 * through ClubsFragment.instantiate with the same payload.
 */
package com.meldalor.club.ui.screen

import com.meldalor.club.ui.data.ClubsPayload
import com.meldalor.club.ui.view.ClubsFragment
import com.meldalor.navigation.android.screen.AppScreen

class ClubsScreen(payload: ClubsPayload) : AppScreen.FragmentScreen<ClubsFragment, ClubsPayload>(payload) {

    override fun getFragment(payload: ClubsPayload): ClubsFragment {
        return ClubsFragment.instantiate(payload)
    }
}
