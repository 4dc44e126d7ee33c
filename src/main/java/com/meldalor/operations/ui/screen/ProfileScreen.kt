/*
 * Wraps a ProfilePayload as a navigation screen whose fragment is built by
 * ProfileFragment.instantiate from the payload given to getFragment.
 */
package com.meldalor.operations.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.operations.ui.data.ProfilePayload
import com.meldalor.operations.ui.view.ProfileFragment

class ProfileScreen(payload: ProfilePayload) : AppScreen.FragmentScreen<ProfileFragment, ProfilePayload>(payload) {

    override fun getFragment(payload: ProfilePayload): ProfileFragment {
        return ProfileFragment.instantiate(payload)
    }
}
