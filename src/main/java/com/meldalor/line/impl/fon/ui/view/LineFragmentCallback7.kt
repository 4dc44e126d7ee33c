/*
 * Forwards one Int unchanged to the fragment's event click handler on each call.
 */
package com.meldalor.line.impl.fon.ui.view

class LineFragmentCallback7(private val fragment: LineFragment) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.onEventClicked(p1)
    }
}
