/*
 * Navigation screen for the betting history list, which holds only its payload and hands it to
 * BettingHistoryFragment.instantiate when the fragment is requested.
 */
package com.solrerix.bets.impl.ui.screen

import com.solrerix.bets.api.ui.data.BettingHistoryPayload
import com.solrerix.bets.impl.ui.view.BettingHistoryFragment
import com.meldalor.navigation.api.screen.AppScreen

class BettingHistoryScreen(payload: BettingHistoryPayload) :
    AppScreen.FragmentScreen<BettingHistoryFragment, BettingHistoryPayload>(payload) {

    override fun getFragment(payload: BettingHistoryPayload): BettingHistoryFragment {
        return BettingHistoryFragment.instantiate(payload)
    }

}
