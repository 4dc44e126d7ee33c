/*
 * Turns the view model into an Int callback that forwards each event id to selectEvent without
 * checks or conversion.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel

private class SelectEvent8(
    private val receiver: IWorldCupWorldCupViewModel
) : (Int) -> Unit {
  override fun invoke(eventId: Int) {
    receiver.selectEvent(eventId)
  }
}
