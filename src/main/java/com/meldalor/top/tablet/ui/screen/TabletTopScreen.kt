/*
 * Describes a navigation screen that turns a TopPayload into a TabletTopFragment through the
 * fragment's instantiate factory, which stores the payload in arguments.
 */
package com.meldalor.top.tablet.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.top.tablet.ui.view.TabletTopFragment
import com.meldalor.top.ui.data.TopPayload

class TabletTopScreen(payload: TopPayload) : AppScreen.FragmentScreen<TabletTopFragment, TopPayload>(payload) {
    override fun getFragment(payload: TopPayload): TabletTopFragment {
        return TabletTopFragment.instantiate(payload)
    }
}
