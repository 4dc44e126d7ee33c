/*
 * Declared contravariant in Q, so an adapter written for a supertype also serves any subtype of
 * quote. Every getter except getQuoteID and isCombo returns a nullable result, so callers must
 * handle missing data.
 */
package com.meldalor.coupon.api.domain.adapter

import com.meldalor.core.api.domain.ComboParts

/**
 * This adapter is used to abstract details about [Q] in the Coupon Feature.
 */
interface IQuoteAdapter<in Q> {

    fun getEventId(quote: Q): Int?

    fun getQuoteID(quote: Q): Int

    fun getQuoteValue(quote: Q): Double?

    fun getEventKindID(quote: Q): String?

    fun getEventName(quote: Q): String?

    fun getQuoteName(quote: Q): String?

    fun getParamValue(quote: Q): Int?

    fun getHighParamValue(quote: Q): Int?

    fun getLowParamValue(quote: Q): Int?

    fun getParamString(quote: Q): String?

    fun isBlocked(quote: Q): Boolean?

    fun isCombo(quote: Q): Boolean

    /**
     * Nullable independently of isCombo, so a true isCombo does not guarantee that parts are
     * present.
     */
    fun getComboParts(quote: Q): ComboParts?

    fun getComboVariants(quote: Q): Map<String, Set<Int>>?

    fun hasFlexParam(quote: Q): Boolean?

    fun isRemoved(quote: Q): Boolean?

    fun isIncompatible(quote: Q): Boolean?
}
