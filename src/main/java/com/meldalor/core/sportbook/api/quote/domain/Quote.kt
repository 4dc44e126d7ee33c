/*
 * Serializable quote value object whose two derived properties are recomputed on every read rather
 * than stored.
 */
package com.meldalor.core.sportbook.api.quote.domain

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.quote.QuoteState

import java.io.Serializable

data class Quote(
    val id: Int,
    val eventId: Int,
    val subEventID: Int?,
    val eventKindID: String?,
    val value: Double,
    val param: String?,
    val paramValue: Int?,
    val isBlocked: Boolean,
    val quoteChangeVO: QuoteChange,
    val quoteState: QuoteState,
    val isIndependent: Boolean,
    val isCombo: Boolean,
    val isComboPart: Boolean
) : Serializable {
    /**
     * Saved means either in the cart or selected.
     */
    val isSaved: Boolean
        get() = quoteState.isInCart || quoteState.isSelected

    /**
     * The key is built from eventId, id, eventKindID and paramValue; subEventID and param are not
     * part of it.
     */
    val compositeQuoteID: CompositeQuoteID
        get() = CompositeQuoteID(eventId, id, eventKindID, paramValue)
}
