/*
 * Navigation screen typed on the history payload that produces the tablet outcomes fragment; the
 * fragment comes from its no-argument factory, so none of the payload reaches the fragment's
 * arguments.
 */
package com.meldalor.superexpress.tablet.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.superexpress.tablet.ui.view.TabletSuperexpressOutcomesFragment
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload

class TabletSuperexpressOutcomesScreen(payload: SuperexpressHistoryPayload) : AppScreen.FragmentScreen<TabletSuperexpressOutcomesFragment, SuperexpressHistoryPayload>(payload) {
    override fun getFragment(payload: SuperexpressHistoryPayload): TabletSuperexpressOutcomesFragment {
        return TabletSuperexpressOutcomesFragment.instantiate()
    }
}
