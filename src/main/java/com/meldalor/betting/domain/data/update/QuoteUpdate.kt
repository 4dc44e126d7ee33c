/*
 * Pairs a quote of any type with the integer id of its event.
 */
package com.meldalor.betting.domain.data.update

data class QuoteUpdate<Q>(val eventId: Int, val quote: Q)
