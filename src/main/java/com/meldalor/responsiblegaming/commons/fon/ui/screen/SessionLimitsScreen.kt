/*
 * A navigation screen that carries a SessionLimitsPayload and turns it into a
 * SessionLimitsFragment on request.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.responsiblegaming.api.ui.data.SessionLimitsPayload
import com.meldalor.responsiblegaming.commons.fon.ui.view.SessionLimitsFragment

class SessionLimitsScreen(payload: SessionLimitsPayload) :
    AppScreen.FragmentScreen<SessionLimitsFragment, SessionLimitsPayload>(payload) {

    /**
     * Uses the payload passed in here, not the constructor value, and hands it to
     * SessionLimitsFragment.instantiate.
     */
    override fun getFragment(payload: SessionLimitsPayload): SessionLimitsFragment =
        SessionLimitsFragment.instantiate(payload)
}
