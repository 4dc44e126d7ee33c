/*
 * Holds one quote of an event, with its names, odds value, blocking and parameter details.
 */
package com.meldalor.event.domain.model

data class QuoteData(
    val quoteId: Int,
    val eventId: Int,
    val eventKindId: String,
    val cartEventNameParameterised: String,
    val cartQuoteNameParameterised: String,
    val name: String,
    val value: Double,
    val isBlocked: Boolean,
    val param: String?,
    val paramValue: Int?,
    val isFlexParam: Boolean?,
    val isSubtitle: Boolean,
) {
    /**
     * Exact comparison, so only a value of exactly 0.0 counts as removed.
     */
    val isRemoved: Boolean get() = value == 0.0
}
