/*
 * Exposes the quote-side fields of a CouponItem through IQuoteAdapter, with each getter returning
 * the matching property unchanged. Paired with CouponItemEventAdapter, it lets CouponItemCreator
 * build a new item from an existing one. In that case analyticsInfo comes from the new source, not
 * from the old item.
 */
package com.meldalor.betting.commons.domain.usecase.adapter

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.CouponItem

class CouponItemQuoteAdapter : IQuoteAdapter<CouponItem> {

    override fun getQuoteID(quote: CouponItem): Int =
        quote.quoteID

    override fun getEventName(quote: CouponItem): String? =
        quote.eventName

    /**
     * Returns the item's own eventID. CouponItemCreator prefers the quote's event id, so it copies
     * eventID as is and also uses it for rootEventID when the root id is null.
     */
    override fun getEventId(quote: CouponItem): Int? =
        quote.eventID

    override fun getQuoteName(quote: CouponItem): String? =
        quote.quoteName

    override fun getQuoteValue(quote: CouponItem): Double? =
        quote.quoteValue

    override fun getParamValue(quote: CouponItem): Int? =
        quote.paramValue

    override fun getLowParamValue(quote: CouponItem): Int? =
        quote.lowParamValue

    override fun getHighParamValue(quote: CouponItem): Int? =
        quote.highParamValue

    override fun getParamString(quote: CouponItem): String? =
        quote.paramString

    override fun hasFlexParam(quote: CouponItem): Boolean? =
        quote.hasFlexParam

    override fun isBlocked(quote: CouponItem): Boolean? =
        quote.isQuoteBlocked

    override fun isRemoved(quote: CouponItem): Boolean? =
        quote.isQuoteRemoved

    override fun isIncompatible(quote: CouponItem): Boolean? =
        quote.isIncompatible

    override fun getEventKindID(quote: CouponItem): String? =
        quote.eventKindID

    override fun isCombo(quote: CouponItem): Boolean =
        quote.isCombo

    override fun getComboVariants(quote: CouponItem): Map<String, Set<Int>>? =
        quote.comboVariants

    override fun getComboParts(quote: CouponItem): ComboParts? =
        quote.comboParts
}
