/*
 * Bundles a composite market's id, name, market headers and quote-title flag as one immutable
 * value.
 */
package com.meldalor.core.sportbook.api.event

data class CompositeMarket(
        val compositeMarketID: CompositeMarketID,
        val name: String,
        val marketHeaders: List<MarketHeader>,
        val hasQuoteTitles: Boolean
)
