/*
 * Wraps a bonuses payload in a navigation screen whose fragment is created by passing that same
 * payload to BonusesFragment.instantiate.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.api.data.BonusesPayloadV2
import com.meldalor.navigation.api.screen.AppScreen

internal class BonusesScreenV2(payload: BonusesPayloadV2) : AppScreen.FragmentScreen<BonusesFragment, BonusesPayloadV2>(payload) {

    override fun getFragment(payload: BonusesPayloadV2): BonusesFragment {
        return BonusesFragment.instantiate(payload)
    }
}
