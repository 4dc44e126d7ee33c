/*
 * Optionally titled group of quotes; Market keeps a list of these.
 */
package com.meldalor.core.sportbook.api.event

data class QuotesInfo(
    val title: String?,
    val quotes: List<Quote>,
)
