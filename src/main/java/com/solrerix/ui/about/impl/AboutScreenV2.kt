/*
 * Navigation screen for the About page that builds its fragment from the payload through
 * AboutFragment.instantiate.
 */
package com.solrerix.ui.about.impl

import com.solrerix.ui.about.api.AboutPayloadV2
import com.meldalor.navigation.api.screen.AppScreen

class AboutScreenV2(
    payload: AboutPayloadV2
) : AppScreen.FragmentScreen<AboutFragment, AboutPayloadV2>(payload) {
    override fun getFragment(payload: AboutPayloadV2) = AboutFragment.instantiate(payload)
}
