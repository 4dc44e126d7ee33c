/*
 * Represents one event quote and derives its removed state and composite identity from its own
 * fields.
 */
package com.solrerix.domain.event.model

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.sportbook.api.quote.QuoteValuesBasicInfo

data class QuoteData(
    override val quoteId: Int,
    val eventId: Int,
    val eventKindId: String,
    override val value: Double,
    val isBlocked: Boolean,
    val param: String?,
    override val paramValue: Int?,
    val lowParamValue: Int?,
    val highParamValue: Int?
) : QuoteValuesBasicInfo {
    /**
     * A value of exactly 0.0 marks the quote as removed.
     */
    val isRemoved: Boolean get() = value == 0.0
    /**
     * Built anew on each read from eventId, quoteId, eventKindId and paramValue, so lowParamValue
     * and highParamValue play no part in it.
     */
    val compositeQuoteId: CompositeQuoteID
        get() = CompositeQuoteID(
            eventId,
            quoteId,
            eventKindId,
            paramValue
          )
}
