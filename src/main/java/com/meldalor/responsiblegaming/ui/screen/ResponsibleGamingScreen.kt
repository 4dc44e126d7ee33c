/*
 * Declares the navigation screen for the responsible gaming section; when navigation asks for the
 * fragment, it builds a ResponsibleGamingFragment from the payload the screen was created with.
 */
package com.meldalor.responsiblegaming.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload
import com.meldalor.responsiblegaming.ui.view.ResponsibleGamingFragment

class ResponsibleGamingScreen(payload: ResponsibleGamingPayload): AppScreen.FragmentScreen<ResponsibleGamingFragment, ResponsibleGamingPayload>(payload) {

    override fun getFragment(payload: ResponsibleGamingPayload): ResponsibleGamingFragment {
        return ResponsibleGamingFragment.instantiate(payload)
    }
}
