/*
 * Adapts a WebCouponItem to the quote interface. It reads the factor id, value and parameters from
 * the item and returns null or fixed values for names, blocking and combo data. A web item is
 * never reported as removed or as a combo.
 */
package com.meldalor.coupon.commons.domain.adapter

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.commons.domain.data.WebCouponItem

class WebQuoteAdapter: IQuoteAdapter<WebCouponItem> {

    override fun getEventId(quote: WebCouponItem): Int? = null

    override fun getEventKindID(quote: WebCouponItem): String? = null

    override fun getEventName(quote: WebCouponItem): String? = null

    override fun getQuoteID(quote: WebCouponItem): Int = quote.factorId

    override fun getQuoteName(quote: WebCouponItem): String? = null

    override fun getQuoteValue(quote: WebCouponItem): Double? = quote.value

    override fun getParamValue(quote: WebCouponItem): Int? = quote.param

    override fun getParamString(quote: WebCouponItem): String? = quote.paramString

    override fun getLowParamValue(quote: WebCouponItem): Int? = quote.lo

    override fun getHighParamValue(quote: WebCouponItem): Int? = quote.hi

    override fun hasFlexParam(quote: WebCouponItem): Boolean? = null

    override fun isBlocked(quote: WebCouponItem): Boolean? = null

    /**
     * Removal is always false here; the item's own isRemoved flag is reported through
     * isIncompatible instead.
     */
    override fun isRemoved(quote: WebCouponItem): Boolean? = false

    /**
     * A removed web item therefore shows up as incompatible rather than removed.
     */
    override fun isIncompatible(quote: WebCouponItem): Boolean? = quote.isRemoved

    override fun isCombo(quote: WebCouponItem): Boolean = false

    override fun getComboVariants(quote: WebCouponItem): Map<String, Set<Int>>? = null

    override fun getComboParts(quote: WebCouponItem): ComboParts? = null

}
