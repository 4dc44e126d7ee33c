/*
 * Binds a BetOnboardingPayload to a fragment screen; getFragment passes the payload it receives to
 * BetOnboardingFragment.instantiate and returns the fragment that call creates.
 */
package com.meldalor.betting.impl.ui.screen

import com.meldalor.betting.api.ui.data.BetOnboardingPayload
import com.meldalor.betting.impl.ui.view.BetOnboardingFragment
import com.meldalor.navigation.api.screen.AppScreen

class BetOnboardingScreen(payload: BetOnboardingPayload) :
    AppScreen.FragmentScreen<BetOnboardingFragment, BetOnboardingPayload>(payload) {

    override fun getFragment(payload: BetOnboardingPayload): BetOnboardingFragment {
        return BetOnboardingFragment.instantiate(payload)
    }
}
