/*
 * Returns the quote's isSubtitle flag, so as a predicate it keeps exactly the subtitle quotes.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.line.model.Quote

internal object EventViewModelComposeRowsClosure1x1 : (Quote) -> Boolean {

    override fun invoke(quote: Quote): Boolean {
        return quote.isSubtitle
    }

}
