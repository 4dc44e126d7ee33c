/*
 * Declares the navigation screen for session limits; when navigation asks for the fragment, it
 * builds a SessionLimitsFragment from the payload given to the screen.
 */
package com.meldalor.responsiblegaming.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.responsiblegaming.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.ui.view.SessionLimitsFragment

class SessionLimitsScreen(payload: SessionLimitsPayload): AppScreen.FragmentScreen<SessionLimitsFragment, SessionLimitsPayload>(payload) {

    override fun getFragment(payload: SessionLimitsPayload): SessionLimitsFragment {
        return SessionLimitsFragment.instantiate(payload)
    }
}
