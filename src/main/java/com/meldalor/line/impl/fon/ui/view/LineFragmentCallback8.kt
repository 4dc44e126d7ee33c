/*
 * Hands two Ints and a Boolean, in order, to the fragment's show/hide sub-events handler.
 */
package com.meldalor.line.impl.fon.ui.view

class LineFragmentCallback8(private val fragment: LineFragment) : (Int, Int, Boolean) -> Unit {

    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        fragment.onShowHideSubEventsButtonClicked(p1, p2, p3)
    }
}
