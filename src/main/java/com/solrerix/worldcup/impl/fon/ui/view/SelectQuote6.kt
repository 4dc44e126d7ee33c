/*
 * Lets the view model's selectQuote be passed wherever a (Quote) -> Unit is expected, with each
 * call forwarding the quote unchanged.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.meldalor.core.sportbook.api.quote.domain.Quote

private class SelectQuote6(
    private val receiver: IWorldCupWorldCupViewModel
) : (Quote) -> Unit {
  override fun invoke(quote: Quote) {
    receiver.selectQuote(quote)
  }
}
