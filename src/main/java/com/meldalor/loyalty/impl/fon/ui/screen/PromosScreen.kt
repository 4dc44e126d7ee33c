/*
 * Navigation screen that opens a PromosFragment by handing its payload to
 * PromosFragment.instantiate when the navigator asks for the fragment.
 */
package com.meldalor.loyalty.impl.fon.ui.screen

import com.meldalor.loyalty.api.ui.data.PromosPayload
import com.meldalor.loyalty.impl.fon.ui.view.PromosFragment
import com.meldalor.navigation.api.screen.AppScreen

class PromosScreen(payload: PromosPayload) : AppScreen.FragmentScreen<PromosFragment, PromosPayload>(payload) {

    override fun getFragment(payload: PromosPayload): PromosFragment {
        return PromosFragment.instantiate(payload)
    }
}
