/*
 * Represents one line quote and derives a removal flag and a composite identifier from its fields.
 */
package com.meldalor.core.sportbook.api.quote.domain

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.sportbook.api.quote.QuoteValuesBasicInfo

data class LineQuoteData(
    override val quoteId: Int,
    val eventId: Int,
    val eventKindID: String?,
    val isSubtitle: Boolean,
    val cartEventNameParameterised: String?,
    val cartQuoteNameParameterised: String?,
    val name: String,
    override val value:Double,
    val isBlocked: Boolean,
    val param: String?,
    override val paramValue: Int?,
    val lowParamValue: Int?,
    val highParamValue: Int?,
    val paramTitle: String?,
    val isFlexParam: Boolean?,
): QuoteValuesBasicInfo {
    /**
     * Removed means the value is exactly 0.0; any nonzero value, e.g. 1.85, is not removed.
     */
    val isRemoved get() = value == 0.0
    /**
     * Being a getter, it builds a new id from the current fields on every read.
     */
    val compositeQuoteId get() = CompositeQuoteID(eventId, quoteId, eventKindID, paramValue, isFlexParam)
}
