/*
 * Navigation screen that opens LineFragment for a LinePayload.
 */
package com.meldalor.line.impl.fon.ui.screen

import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.line.impl.fon.ui.view.LineFragment
import com.meldalor.navigation.api.screen.AppScreen

internal class LineScreen(payload: LinePayload) : AppScreen.FragmentScreen<LineFragment, LinePayload>(payload) {

    override fun getFragment(payload: LinePayload): LineFragment {
        return LineFragment.instantiate(payload)
    }

    /**
     * Key format is LineScreen_<lineType name>_<smartFilterId>, so payloads that differ only in
     * other fields share a key.
     */
    override fun getScreenKey(): String =
        LineScreen::class.java.simpleName +
                "_${payload.lineType.name}" +
                "_${payload.smartFilterId}"
}
