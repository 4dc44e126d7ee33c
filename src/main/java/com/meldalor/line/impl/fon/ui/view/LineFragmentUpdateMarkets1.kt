/*
 * Forwards a table market click's CompositeMarketID to fragment.onTableMarketClicked, usable as a
 * Kotlin function value.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.core.sportbook.api.event.CompositeMarketID

internal class LineFragmentUpdateMarkets1(val fragment: LineFragment) : Function1<CompositeMarketID, Unit> {
    override fun invoke(marketID: CompositeMarketID) {
        fragment.onTableMarketClicked(marketID)
    }
}
