/*
 * Exposes the view model as a Quote callback whose single call forwards the quote to selectQuote.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.meldalor.core.sportbook.api.quote.domain.Quote

internal class QuoteSelector(private val receiver: IWorldCupWorldCupViewModel) : (Quote) -> Unit {
    override fun invoke(p1: Quote): Unit = receiver.selectQuote(p1)
}
