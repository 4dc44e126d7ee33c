/*
 * Turns a batch of quote updates into a map keyed by composite quote ID, while the boolean flag
 * and the coupon item predicate pass through unchanged. Each key combines the update's event ID
 * with the quote ID, parameter value and flex flag that the adapter reads from the quote.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID

import io.reactivex.functions.Function

internal class CouponItemAdapterUtilsCreateCouponItemsChangesAccumObservableQuoteUpdatesClosure2<Q>(private val quoteAdapter: IQuoteAdapter<in Q>) :
    Function<Triple<List<QuoteUpdate<Q>>, Boolean, (CouponItem) -> Boolean>,
            Triple<Map<CompositeQuoteID, QuoteUpdate<Q>>, Boolean, (CouponItem) -> Boolean>> {
    override fun apply(triple: Triple<List<QuoteUpdate<Q>>, Boolean, (CouponItem) -> Boolean>):
            Triple<Map<CompositeQuoteID, QuoteUpdate<Q>>, Boolean, (CouponItem) -> Boolean> =
        with(triple) {
            // When two updates produce the same key, associateBy keeps the later one, so the last
            // update in the list wins.
            Triple(
                first.associateBy(
                    { quoteUpdate ->
                        quoteUpdate.run {
                            // A null flex answer from the adapter becomes false, so flexParam in
                            // the key is never null.
                            CompositeQuoteID(
                                    eventId = eventId,
                                    quoteId = quoteAdapter.getQuoteID(quoteUpdate.quote),
                                    quoteParam = quoteAdapter.getParamValue(quoteUpdate.quote),
                                    flexParam = quoteAdapter.hasFlexParam(quoteUpdate.quote)
                                            ?: false
                            )
                        }
                    },
                    { it }),
                second,
                third
            )
        }
}
