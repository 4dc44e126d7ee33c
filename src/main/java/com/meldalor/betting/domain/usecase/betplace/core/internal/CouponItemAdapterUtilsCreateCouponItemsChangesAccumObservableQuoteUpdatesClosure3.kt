/*
 * Applies a keyed map of quote updates to a list of coupon items by unpacking the triple and
 * delegating to CouponItemAdapterUtils.applyQuoteChangeToCouponItems. The triple has the same
 * shape as the output of the matching Closure2 mapper: first is the update map, second the
 * partial-update flag and third the coupon item predicate.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.betting.domain.data.update.QuoteUpdate

import io.reactivex.functions.BiFunction

internal class CouponItemAdapterUtilsCreateCouponItemsChangesAccumObservableQuoteUpdatesClosure3<Q>(private val quoteAdapter: IQuoteAdapter<in Q>) :
    BiFunction<Triple<Map<CompositeQuoteID, QuoteUpdate<Q>>,
            Boolean, (CouponItem) -> Boolean>,
            List<CouponItem>,
            List<CouponItem>> {

    override fun apply(
        triple: Triple<Map<CompositeQuoteID, QuoteUpdate<Q>>,
                Boolean,
                (CouponItem) -> Boolean>,
        couponItems: List<CouponItem>
    ): List<CouponItem> =
        triple.run {
            // The named arguments tie each triple slot to its parameter, and the list the utility
            // returns is passed on unchanged.
            CouponItemAdapterUtils.applyQuoteChangeToCouponItems(
                couponItems = couponItems,
                couponItemPredicate = third,
                map = first,
                allowPartialQuotesUpdate = second,
                quoteAdapter = quoteAdapter
            )
        }
}
