package com.meldalor.line.impl.fon.ui.view

/**
 * Passes two Ints and a Boolean, order kept, to the fragment's show/hide sub-events handler.
 */
class LineFragmentCallback19(private val fragment: LineFragment) : (Int, Int, Boolean) -> Unit {

    override fun invoke(p1: Int, p2: Int, p3: Boolean) {
        fragment.onShowHideSubEventsButtonClicked(p1, p2, p3)
    }
}
