/*
 * Wraps an AboutPayload as a navigation screen whose fragment AboutFragment.instantiate builds
 * from that same payload.
 */
package com.meldalor.about.ui.view.screen

import com.meldalor.about.ui.data.AboutPayload
import com.meldalor.about.ui.view.AboutFragment
import com.meldalor.navigation.android.screen.AppScreen

class AboutScreen(
    payload: AboutPayload
) : AppScreen.FragmentScreen<AboutFragment, AboutPayload>(payload) {

    override fun getFragment(payload: AboutPayload) =
            AboutFragment.instantiate(payload)
}
