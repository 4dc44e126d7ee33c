/*
 * A serializable identifier of a quote within an event. Equality always requires matching event
 * and quote ids, while params match loosely. hashCode uses only those two ids, so objects that
 * compare equal always hash alike. eventKindID and parentEventID never affect equality or hashing.
 */
package com.meldalor.core.api.domain

import java.io.Serializable

class CompositeQuoteID(
    val eventId: Int,
    val quoteId: Int,
    val eventKindID: String?,
    val quoteParam: Int? = null,
    val flexParam: Boolean? = null,
    val parentEventID: Int? = null
) : Serializable {

    /**
     * Symmetric: if either side has flexParam or a null param, any param matches; otherwise the
     * params must be equal. Example: A(param null) equals B(param 2), and B equals A.
     */
    override fun equals(other: Any?): Boolean {
        if (!equalsIgnoreParam(other))
            return false

        other as CompositeQuoteID

        // A flex flag on either side skips the param check. For example, flexParam true with param
        // 1 equals param 5.
        return when (this.flexParam == true || other.flexParam == true) {
            true -> true
            else -> {
                // A null param on this side matches anything. The else branch accepts a null on
                // the other side, which keeps the check symmetric.
                when (val quoteParam = this.quoteParam) {
                    null -> true
                    else -> other.quoteParam == null || quoteParam == other.quoteParam
                }
            }
        }
    }

    /**
     * Compares only class, eventId and quoteId. equals runs this first, then checks params.
     */
    fun equalsIgnoreParam(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompositeQuoteID

        if (eventId != other.eventId) return false
        if (quoteId != other.quoteId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId
        result = 31 * result + quoteId
        return result
    }

    override fun toString(): String {
        return "CompositeQuoteID(eventId=$eventId, quoteId=$quoteId, eventKindID=$eventKindID, quoteParam=$quoteParam, flexParam=$flexParam, parentEventID=$parentEventID)"
    }
}
