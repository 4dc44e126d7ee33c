/*
 * Navigation screen that builds the support container fragment from its payload, so routing code
 * can open it without knowing how the fragment stores its arguments.
 */
package com.meldalor.support.ui.screen

import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.support.ui.view.SupportContainerFragment

class SupportContainerScreen(payload: SupportContainerPayload) :
    AppScreen.FragmentScreen<SupportContainerFragment, SupportContainerPayload>(payload) {

    override fun getFragment(payload: SupportContainerPayload): SupportContainerFragment =
        SupportContainerFragment.instantiate(payload)
}
