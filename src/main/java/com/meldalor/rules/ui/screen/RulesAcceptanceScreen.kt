/*
 * Navigation screen that holds a RulesAcceptancePayload and builds its fragment through
 * RulesAcceptanceFragment.instantiate, which puts the payload into the fragment's arguments.
 */
package com.meldalor.rules.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.rules.ui.data.RulesAcceptancePayload
import com.meldalor.rules.ui.view.RulesAcceptanceFragment

class RulesAcceptanceScreen(payload: RulesAcceptancePayload) : AppScreen.FragmentScreen<RulesAcceptanceFragment, RulesAcceptancePayload>(payload) {

    override fun getFragment(payload: RulesAcceptancePayload): RulesAcceptanceFragment {
        return RulesAcceptanceFragment.instantiate(payload)
    }
}
