/*
 * Navigation screen that builds the bet-type filter fragment, passing its payload straight to
 * BettingHistoryFilterFragment.instantiate so the payload ends up in the fragment's arguments.
 */
package com.solrerix.bets.impl.ui.screen

import com.solrerix.bets.impl.ui.data.BettingHistoryFilterPayload
import com.solrerix.bets.impl.ui.view.BettingHistoryFilterFragment
import com.meldalor.navigation.api.screen.AppScreen

class BettingHistoryFilterScreen(payload: BettingHistoryFilterPayload) :
    AppScreen.FragmentScreen<BettingHistoryFilterFragment, BettingHistoryFilterPayload>(payload) {

    override fun getFragment(payload: BettingHistoryFilterPayload): BettingHistoryFilterFragment {
        return BettingHistoryFilterFragment.instantiate(payload)
    }

}
