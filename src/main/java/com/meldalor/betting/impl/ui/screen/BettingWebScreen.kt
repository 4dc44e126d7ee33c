/*
 * Wraps a BettingWebPayload in a fragment screen whose getFragment creates the BettingWebFragment
 * by passing the given payload to its instantiate factory.
 */
package com.meldalor.betting.impl.ui.screen

import com.meldalor.betting.api.ui.data.BettingWebPayload
import com.meldalor.betting.impl.ui.view.BettingWebFragment
import com.meldalor.navigation.api.screen.AppScreen

class BettingWebScreen(payload: BettingWebPayload) :
    AppScreen.FragmentScreen<BettingWebFragment, BettingWebPayload>(payload) {

    override fun getFragment(payload: BettingWebPayload): BettingWebFragment {
        return BettingWebFragment.instantiate(payload)
    }
}
