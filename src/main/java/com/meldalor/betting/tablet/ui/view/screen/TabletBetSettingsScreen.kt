/*
 * Navigation screen that opens the tablet bet-settings fragment. It hands its payload to the base
 * class, and getFragment builds the fragment from a payload through instantiate, which stores it
 * in the arguments.
 */
package com.meldalor.betting.tablet.ui.view.screen

import com.meldalor.betting.tablet.ui.view.betsettings.TabletBetSettingsFragment
import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.navigation.android.screen.AppScreen

class TabletBetSettingsScreen(
    payload: BetSettingsPayload,
) : AppScreen.FragmentScreen<TabletBetSettingsFragment, BetSettingsPayload>(
    payload
) {

    override fun getFragment(
        payload: BetSettingsPayload,
    ): TabletBetSettingsFragment =
        TabletBetSettingsFragment.instantiate(payload)
}
