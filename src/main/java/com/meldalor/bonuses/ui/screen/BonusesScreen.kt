/*
 * Wraps a BonusesPayload as a navigation screen, creating its BonusesFragment from that payload
 * when the navigator requests the fragment.
 */
package com.meldalor.bonuses.ui.screen

import com.meldalor.bonuses.ui.data.BonusesPayload
import com.meldalor.bonuses.ui.view.BonusesFragment
import com.meldalor.navigation.android.screen.AppScreen

internal class BonusesScreen(payload: BonusesPayload) : AppScreen.FragmentScreen<BonusesFragment, BonusesPayload>(payload) {
    override fun getFragment(payload: BonusesPayload) = BonusesFragment.instantiate(payload)
}
