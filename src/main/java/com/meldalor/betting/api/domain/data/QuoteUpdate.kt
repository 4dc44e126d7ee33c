/*
 * Pairs a quote of any type with the integer ID of its event.
 */
package com.meldalor.betting.api.domain.data

data class QuoteUpdate<Q>(
    val eventId: Int,
    val quote: Q
)
