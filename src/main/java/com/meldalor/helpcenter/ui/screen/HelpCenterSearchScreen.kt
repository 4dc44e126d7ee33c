/*
 * Describes a help center search screen; when the navigation layer requests its fragment, it
 * passes the stored search payload to HelpCenterSearchFragment.instantiate.
 */
package com.meldalor.helpcenter.ui.screen

import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload
import com.meldalor.helpcenter.ui.view.HelpCenterSearchFragment
import com.meldalor.navigation.android.screen.AppScreen

class HelpCenterSearchScreen(
    payload: HelpCenterSearchPayload,
) : AppScreen.FragmentScreen<HelpCenterSearchFragment, HelpCenterSearchPayload>(
    payload
) {
    override fun getFragment(payload: HelpCenterSearchPayload): HelpCenterSearchFragment =
        HelpCenterSearchFragment.instantiate(payload)
}
