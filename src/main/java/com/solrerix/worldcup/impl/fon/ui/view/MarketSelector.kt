/*
 * Adapts the view model to a CompositeMarketID callback; each market identifier received is
 * forwarded unchanged to selectMarket, and nothing is returned.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.meldalor.core.sportbook.api.event.CompositeMarketID

internal class MarketSelector(
    private val receiver: IWorldCupWorldCupViewModel
) : (CompositeMarketID) -> Unit {

    override fun invoke(marketID: CompositeMarketID) {
        receiver.selectMarket(marketID)
    }
}
