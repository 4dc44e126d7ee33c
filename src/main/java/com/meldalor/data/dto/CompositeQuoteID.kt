package com.meldalor.data.dto

import java.io.Serializable

class CompositeQuoteID(
    val eventId: Int,
    val quoteId: Int,
    val quoteParam: Int? = null,
    val flexParam: Boolean? = null
) : Serializable {

    fun equalsIgnoreParam(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompositeQuoteID

        if (eventId != other.eventId) return false
        if (quoteId != other.quoteId) return false

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (!equalsIgnoreParam(other)) return false

        other as CompositeQuoteID

        // The flexParam and quoteParam of both instances are checked here, so the result
        // does not depend on which side the comparison starts from.
        if (flexParam == true || quoteParam == null ||
            other.flexParam == true || other.quoteParam == null) {
            // flex quotes and quotes without a parameter match by event and quote only
            return true
        }

        return quoteParam == other.quoteParam
    }

    /**
     * Only eventId and quoteId are hashed, the same fields equalsIgnoreParam compares. Instances
     * that equals treats as equal therefore always share a hash, whatever their quoteParam or
     * flexParam.
     */
    override fun hashCode(): Int {
        var result = eventId
        result = 31 * result + quoteId

        return result
    }

    override fun toString(): String {
        return "CompositeQuoteID(eventId=$eventId, quoteId=$quoteId, quoteParam=$quoteParam, flexParam=$flexParam)"
    }
}
