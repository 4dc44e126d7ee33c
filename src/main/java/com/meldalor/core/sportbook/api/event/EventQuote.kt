/*
 * Holds a quote with its value, parameters, change markers and display flags; isRemoved reads a
 * zero value as removal, and compositeQuoteID builds a key from the caller's event ID.
 */
package com.meldalor.core.sportbook.api.event

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.ui.Change

data class EventQuote(
    val quoteID: Int,
    val marketID: Int,
    val eventID: Int,
    val subEventID: Int?,
    val eventKindID: String?,
    val value: Double,
    val paramValue: Int?,
    val paramText: String?,
    val lowParamValue: Int?,
    val highParamValue: Int?,
    val valueChange: Change,
    val paramChange: Change,
    val hasFlexParam: Boolean?,
    val isBlocked: Boolean,
    val isInCoupon: Boolean,
    val isSelected: Boolean,
    val isIndependent: Boolean,
    val isCombo: Boolean,
    val isComboPart: Boolean,
    val isFastBetEnabled: Boolean
) {
    /**
     * The comparison is exact, so only a value of exactly 0.0 marks the quote as removed.
     */
    val isRemoved: Boolean
        get() = value == 0.0

    /**
     * Uses the eventID argument and ignores the stored eventID property.
     */
    fun compositeQuoteID(eventID: Int) = CompositeQuoteID(eventID, quoteID, eventKindID, paramValue, hasFlexParam)
}
