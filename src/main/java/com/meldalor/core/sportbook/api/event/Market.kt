/*
 * Groups a market's headers with its titled quote lists; sortOrder may be null.
 */
package com.meldalor.core.sportbook.api.event

data class Market(
    val id: Int,
    val name: String,
    val marketHeaders: List<MarketHeader>,
    val quotesInfo: List<QuotesInfo>,
    val sortOrder: Int?,
)
