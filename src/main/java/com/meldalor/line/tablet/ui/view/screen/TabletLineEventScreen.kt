/*
 * Builds the tablet line fragment for opening one event, choosing live or line mode from the
 * event's line type.
 */
package com.meldalor.line.tablet.ui.view.screen

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.line.tablet.ui.view.TabletLineFragment
import com.meldalor.line.tablet.ui.view.data.TabletLinePayload
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.sdk.line.model.LineType

class TabletLineEventScreen(payload: EventPayload) : AppScreen.FragmentScreen<TabletLineFragment, EventPayload>(payload) {
    override fun getFragment(payload: EventPayload): TabletLineFragment {
        // Only LIVE gives live mode; UPCOMING and every other type use LINE.
        val lineMode = when (payload.lineType) {
            LineType.UPCOMING -> TabletLineMode.LINE
            LineType.LIVE -> TabletLineMode.LIVE
            else -> TabletLineMode.LINE
        }
        return TabletLineFragment.instantiate(TabletLinePayload(lineMode, payload.eventId))
    }

    /**
     * Adding the line type and event id gives each event its own key, so a different event or line
     * type counts as a distinct screen.
     */
    override fun getScreenKey(): String {
        return super.getScreenKey() + "_" + payload.lineType + "_" + payload.eventId
    }
}
