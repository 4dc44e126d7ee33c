/*
 * Links a quote ID to a root quote ID, where a rootQuoteID of 0 marks the quote itself as a root.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

data class Factor(
        val quoteID: Int,
        val rootQuoteID: Int
) {
    fun isRootQuote(): Boolean = this.rootQuoteID == 0
}
