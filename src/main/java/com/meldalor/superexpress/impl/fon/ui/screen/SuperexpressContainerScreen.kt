/*
 * Navigation screen that holds a SuperexpressPayload and, when asked for its fragment, builds a
 * SuperexpressContainerFragment carrying that payload.
 */
package com.meldalor.superexpress.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.superexpress.api.ui.data.SuperexpressPayload
import com.meldalor.superexpress.impl.fon.ui.view.SuperexpressContainerFragment

class SuperexpressContainerScreen(
    payload: SuperexpressPayload
) : AppScreen.FragmentScreen<SuperexpressContainerFragment, SuperexpressPayload>(payload) {

    /**
     * Uses the payload passed to this method, not the one given to the constructor.
     */
    override fun getFragment(payload: SuperexpressPayload): SuperexpressContainerFragment {
        return SuperexpressContainerFragment.instantiate(payload)
    }
}
