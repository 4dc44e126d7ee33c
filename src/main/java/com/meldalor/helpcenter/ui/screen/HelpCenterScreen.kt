/*
 * Describes a help center navigation screen that builds its fragment from the payload and extends
 * the inherited screen key with the payload's target route.
 */
package com.meldalor.helpcenter.ui.screen

import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.helpcenter.ui.view.HelpCenterFragment
import com.meldalor.navigation.android.screen.AppScreen

class HelpCenterScreen(
    payload: HelpCenterPayload
) : AppScreen.FragmentScreen<HelpCenterFragment, HelpCenterPayload>(
    payload
) {
    override fun getFragment(payload: HelpCenterPayload): HelpCenterFragment =
        HelpCenterFragment.instantiate(payload)

    /**
     * Joins the route with slashes after an underscore, so a route of "a" and "b" gives the base
     * key plus "_a/b"; a null route leaves the base key unchanged.
     */
    override fun getScreenKey(): String = buildString {
        append(super.getScreenKey())
        append(payload.targetRoute?.let { route -> "_" + route.joinToString("/") } ?: "")
    }
}
