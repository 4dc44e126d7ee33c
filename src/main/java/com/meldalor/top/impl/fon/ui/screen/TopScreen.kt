/*
 * Navigation screen that keeps a TopPayload and, when navigation asks for the fragment, builds
 * TopFragment from it through the fragment's instantiate factory.
 */
package com.meldalor.top.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.top.impl.fon.ui.view.TopFragment

class TopScreen(
    payload: TopPayload,
) : AppScreen.FragmentScreen<TopFragment, TopPayload>(payload) {

    override fun getFragment(payload: TopPayload): TopFragment {
        return TopFragment.instantiate(payload)
    }

}
