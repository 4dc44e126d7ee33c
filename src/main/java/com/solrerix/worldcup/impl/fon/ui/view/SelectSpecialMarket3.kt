/*
 * A two-argument callback bound to the view model that forwards the position and composite market
 * id to selectSpecialMarket in that same order, keeping no state between calls.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.meldalor.core.sportbook.api.event.CompositeMarketID

private class SelectSpecialMarket3(
    private val receiver: IWorldCupWorldCupViewModel
) : (Int, CompositeMarketID) -> Unit {
  override fun invoke(position: Int, marketId: CompositeMarketID) {
    receiver.selectSpecialMarket(position, marketId)
  }
}
