/*
 * Adapts the view model to a Quote callback that forwards each received quote to selectQuote
 * unchanged.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupWorldCupViewModel
import com.meldalor.core.sportbook.api.quote.domain.Quote

internal class QuoteSelectionHandler(
    private val receiver: IWorldCupWorldCupViewModel
) : (Quote) -> Unit {
    override fun invoke(quote: Quote) {
        receiver.selectQuote(quote)
    }
}
