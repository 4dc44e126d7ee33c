/*
 * Navigation screen that builds a support container fragment from its payload.
 */
package com.meldalor.chat.ui.screen

import com.meldalor.chat.ui.data.SupportContainerPayload
import com.meldalor.chat.ui.view.SupportContainerFragment
import com.meldalor.navigation.android.screen.AppScreen

class SupportContainerScreen(
    payload: SupportContainerPayload
) : AppScreen.FragmentScreen<SupportContainerFragment, SupportContainerPayload>(payload) {
    /**
     * Delegates to the fragment's factory, which puts the payload into the fragment's arguments
     * bundle under the key "payload".
     */
    override fun getFragment(payload: SupportContainerPayload): SupportContainerFragment {
        return SupportContainerFragment.instantiate(payload)
    }
}
