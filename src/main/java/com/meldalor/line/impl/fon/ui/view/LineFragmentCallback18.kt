/*
 * Forwards both Int arguments, order kept, to the fragment's sub-event click handler.
 */
package com.meldalor.line.impl.fon.ui.view

class LineFragmentCallback18(private val fragment: LineFragment) : (Int, Int) -> Unit {

    override fun invoke(p1: Int, p2: Int) {
        fragment.onSubEventClicked(p1, p2)
    }
}
