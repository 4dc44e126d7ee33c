/*
 * Navigation screen that keeps an autobet outcomes payload and, when the navigator asks for a
 * fragment, builds the matching fragment with that payload.
 */
package com.meldalor.superexpress.tablet.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressAutobetOutcomesPayload
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressAutobetOutcomesFragment

class TabletSuperexpressAutobetOutcomesScreen(payload: TabletSuperexpressAutobetOutcomesPayload) :
    AppScreen.FragmentScreen<TabletSuperexpressAutobetOutcomesFragment, TabletSuperexpressAutobetOutcomesPayload>(
        payload
    ) {
    /**
     * The payload here is the one the screen was built with, and instantiate stores it in the
     * fragment's argument bundle so the fragment can read it back later.
     */
    override fun getFragment(payload: TabletSuperexpressAutobetOutcomesPayload): TabletSuperexpressAutobetOutcomesFragment {
        return TabletSuperexpressAutobetOutcomesFragment.instantiate(payload)
    }
}
