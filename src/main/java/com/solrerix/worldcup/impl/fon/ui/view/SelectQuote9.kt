/*
 * A function object over the view model: invoking it with a Quote calls selectQuote on the held
 * receiver, with no filtering, caching or state of its own.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.meldalor.core.sportbook.api.quote.domain.Quote

private class SelectQuote9(
    private val receiver: IWorldCupWorldCupViewModel
) : (Quote) -> Unit {
  override fun invoke(quote: Quote) {
    receiver.selectQuote(quote)
  }
}
