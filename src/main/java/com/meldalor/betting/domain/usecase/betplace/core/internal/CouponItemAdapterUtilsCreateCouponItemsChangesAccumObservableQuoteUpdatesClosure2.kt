package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.data.dto.CompositeQuoteID

import io.reactivex.functions.Function

internal class CouponItemAdapterUtilsCreateCouponItemsChangesAccumObservableQuoteUpdatesClosure2(private val quoteAdapter: IQuoteAdapter) :
    Function<Triple<List<QuoteUpdate>, Boolean, (Any?) -> CouponItemError?>,
            Triple<Map<CompositeQuoteID, QuoteUpdate>, Boolean, (Any?) -> CouponItemError?>> {
    /**
     * Turns the update list into a lookup by composite quote ID. The flag and the resolver pass
     * through unchanged.
     */
    override fun apply(triple: Triple<List<QuoteUpdate>, Boolean, (Any?) -> CouponItemError?>):
            Triple<Map<CompositeQuoteID, QuoteUpdate>, Boolean, (Any?) -> CouponItemError?> =
        with(triple) {
            Triple(
                first.associateBy(
                    { quoteUpdate ->
                        quoteUpdate.run {
                            // Two updates that map to the same composite ID collapse into one
                            // entry, and associateBy keeps the later one in list order.
                            CompositeQuoteID(
                                    eventID = eventId,
                                    quoteID = quoteAdapter.getQuoteID(quoteUpdate.quote),
                                    paramValue = quoteAdapter.getParamValue(quoteUpdate.quote),
                                    hasFlexParam = quoteAdapter.hasFlexParam(quoteUpdate.quote)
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
