/*
 * A navigation screen that carries a BetSumLimitsPayload and turns it into a BetSumLimitsFragment
 * on request.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.responsiblegaming.api.ui.data.BetSumLimitsPayload
import com.meldalor.responsiblegaming.commons.fon.ui.view.BetSumLimitsFragment

class BetSumLimitsScreen(payload: BetSumLimitsPayload) :
    AppScreen.FragmentScreen<BetSumLimitsFragment, BetSumLimitsPayload>(payload) {

    /**
     * Uses the payload passed in here, not the constructor value, and hands it to
     * BetSumLimitsFragment.instantiate.
     */
    override fun getFragment(payload: BetSumLimitsPayload): BetSumLimitsFragment =
        BetSumLimitsFragment.instantiate(payload)
}
