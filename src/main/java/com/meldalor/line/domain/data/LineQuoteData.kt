/*
 * Holds one event quote as a value, linked to its event by eventId, with its price, block flag and
 * optional parameter.
 */
package com.meldalor.line.domain.data

/**
 * Removal needs an exact 0.0 value and is checked apart from isBlocked.
 */
data class LineQuoteData(
    val quoteId: Int,
    val eventId: Int,
    val isSubtitle: Boolean,
    val cartEventNameParameterised: String,
    val cartQuoteNameParameterised: String,
    val name: String,
    val value: Double,
    val isBlocked: Boolean,
    val param: String?,
    val paramValue: Int?,
    val isFlexParam: Boolean?
) {
    // a zero value marks the quote as removed
    val isRemoved
        get() = value == 0.0
}
