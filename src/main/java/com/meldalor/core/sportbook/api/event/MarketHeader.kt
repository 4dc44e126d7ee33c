/*
 * Pairs a short and optional full name with a duplicate-free set of quote IDs.
 */
package com.meldalor.core.sportbook.api.event

data class MarketHeader(
    val shortName: String,
    val fullName: String?,
    val quoteIDs: Set<Int>,
)
