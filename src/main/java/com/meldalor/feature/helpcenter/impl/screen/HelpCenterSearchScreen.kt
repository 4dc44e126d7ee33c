/*
 * The help center search screen: getFragment creates the search fragment from the given payload
 * through its instantiate factory, and the screen key is left as the base screen defines it.
 */
package com.meldalor.feature.helpcenter.impl.screen

import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload
import com.meldalor.feature.helpcenter.impl.view.HelpCenterSearchFragment
import com.meldalor.navigation.api.screen.AppScreen

class HelpCenterSearchScreen(payload: HelpCenterSearchPayload) :
    AppScreen.FragmentScreen<HelpCenterSearchFragment, HelpCenterSearchPayload>(payload) {
    override fun getFragment(payload: HelpCenterSearchPayload): HelpCenterSearchFragment {
        return HelpCenterSearchFragment.instantiate(payload)
    }
}
