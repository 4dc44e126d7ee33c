/*
 * A navigation screen that opens a LineFragment built from a LinePayload.
 */
package com.meldalor.line.ui.screen

import com.meldalor.line.ui.data.LinePayload
import com.meldalor.line.ui.view.LineFragment
import com.meldalor.navigation.android.screen.AppScreen

class LineScreen(payload: LinePayload) :
    AppScreen.FragmentScreen<LineFragment, LinePayload>(payload) {

    override fun getFragment(payload: LinePayload): LineFragment {
        return LineFragment.instantiate(payload)
    }

    /**
     * A lineType named FOO gives the key LineScreen_FOO, so payloads with the same line type share
     * one key.
     */
    override fun getScreenKey(): String = "${LineScreen::class.java.simpleName}_${payload.lineType.name}"
}
