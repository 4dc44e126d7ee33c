/*
 * Describes a navigation screen that carries a ResponsibleGamingPayload and, when asked for its
 * fragment, builds a ResponsibleGamingFragment from that same payload.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.screen

import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.responsiblegaming.impl.bycykzru.ui.view.ResponsibleGamingFragment

internal class ResponsibleGamingScreen(payload: ResponsibleGamingPayload) :
    AppScreen.FragmentScreen<ResponsibleGamingFragment, ResponsibleGamingPayload>(payload) {

    override fun getFragment(payload: ResponsibleGamingPayload) = ResponsibleGamingFragment.instantiate(payload)
}
