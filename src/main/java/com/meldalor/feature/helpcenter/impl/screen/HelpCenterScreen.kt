/*
 * A help center screen that builds its fragment from the payload and makes the screen key depend
 * on the payload's target route.
 */
package com.meldalor.feature.helpcenter.impl.screen

import com.meldalor.feature.helpcenter.impl.view.HelpCenterFragment
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.screen.AppScreen

class HelpCenterScreen(payload: HelpCenterPayload) :
    AppScreen.FragmentScreen<HelpCenterFragment, HelpCenterPayload>(payload) {
    override fun getFragment(payload: HelpCenterPayload): HelpCenterFragment {
        return HelpCenterFragment.instantiate(payload)
    }

    override fun getScreenKey(): String {
        // The route segments are joined with slashes after an underscore. For example, ["a","b"]
        // gives the base key + "_a/b". A null route leaves the base key unchanged, and an empty
        // list still appends "_".
        return super.getScreenKey() + (payload.targetRoute?.joinToString("/")?.let { "_$it" } ?: "")
    }
}
