/*
 * Links a market ID and optional title to its headers and EventQuote list.
 */
package com.meldalor.core.sportbook.api.event

data class QuoteData(
    val marketID: Int,
    val quoteTitle: String?,
    val availableMarketHeaders: List<MarketHeader>,
    val quotes: List<EventQuote>,
)
