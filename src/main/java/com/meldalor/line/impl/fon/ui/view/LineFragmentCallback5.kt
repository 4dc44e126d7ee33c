/*
 * Forwards an Int and a CompositeMarketID, in the same order and unchecked, to the fragment's
 * special-market click handler.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.core.sportbook.api.event.CompositeMarketID

class LineFragmentCallback5(private val fragment: LineFragment) : (Int, CompositeMarketID) -> Unit {

    override fun invoke(p1: Int, p2: CompositeMarketID) {
        fragment.onSpecialMarketClicked(p1, p2)
    }
}
