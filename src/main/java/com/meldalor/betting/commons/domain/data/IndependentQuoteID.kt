/*
 * Immutable identifier pairing a quote with its event, event kind and discipline.
 */
package com.meldalor.betting.commons.domain.data

data class IndependentQuoteID(
    val eventId: Int,
    val quoteId: Int,
    val eventKindID: String?,
    val disciplineID: Int
)
