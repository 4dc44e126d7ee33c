/*
 * Navigation screen for the web promos view that builds a PromosWebFragment from the given
 * PromosWebPayload through instantiate whenever its fragment is requested.
 */
package com.meldalor.loyalty.impl.fon.ui.screen

import com.meldalor.loyalty.api.ui.data.PromosWebPayload
import com.meldalor.loyalty.impl.fon.ui.view.PromosWebFragment
import com.meldalor.navigation.api.screen.AppScreen

class PromosWebScreen(payload: PromosWebPayload) : AppScreen.FragmentScreen<PromosWebFragment, PromosWebPayload>(payload) {

    override fun getFragment(payload: PromosWebPayload): PromosWebFragment {
        return PromosWebFragment.instantiate(payload)
    }
}
