/*
 * Defines the navigation screen that carries a TabletLineContextPayload and builds the matching
 * fragment from it.
 */
package com.meldalor.tablet.linecontext.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload
import com.meldalor.tablet.linecontext.ui.view.TabletLineContextFragment

class TabletLineContextScreen(payload: TabletLineContextPayload) :
    AppScreen.FragmentScreen<TabletLineContextFragment, TabletLineContextPayload>(payload) {

    override fun getFragment(payload: TabletLineContextPayload): TabletLineContextFragment {
        // The fragment is created through its own instantiate factory rather than its constructor.
        return TabletLineContextFragment.instantiate(payload)
    }
}
