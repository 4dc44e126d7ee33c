/*
 * Merges the last accepted coupon items with the current unaccepted ones by matching composite
 * quote IDs. An unaccepted item with no accepted counterpart is dropped. Because of this, every
 * item in the result has an ID from the accepted list and keeps that list's order.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.functions.BiFunction

class CouponItemAdapterUtilsCreateUnacceptedCouponItemsObservableInlinedCombineLatestClosure :
    BiFunction<List<CouponItem>, List<CouponItem>, List<CouponItem>> {
    override fun apply(
        lastAcceptedCouponItems: List<CouponItem>,
        unacceptedCouponItems: List<CouponItem>
    ): List<CouponItem> {
        val lastAcceptedCompositeIDs = lastAcceptedCouponItems.map { it.compositeQuoteID }
        val unacceptedCompositeIDs = unacceptedCouponItems.map { it.compositeQuoteID }

        // Accepted items without an unaccepted counterpart, plus unaccepted items matching an accepted one
        val lastAcceptedCouponItemsOld =
            lastAcceptedCouponItems.filterNot { it.compositeQuoteID in unacceptedCompositeIDs }
        val unacceptedCouponItemsOld =
            unacceptedCouponItems.filter { it.compositeQuoteID in lastAcceptedCompositeIDs }

        // Example: with accepted [A, B, C] and unaccepted [B2, D], where B2 shares B's ID, the
        // kept items are [A, C] and [B2]. Sorting by accepted index (0, 1, 2) gives [A, B2, C],
        // and D is dropped.
        return (lastAcceptedCouponItemsOld + unacceptedCouponItemsOld).sortedWith(
            Comparator { item1, item2 ->
                // Position in the last accepted list, otherwise placed after all accepted ones
                fun getDistance(item: CouponItem): Int =
                    lastAcceptedCouponItems.indexOfFirst { it.compositeQuoteID == item.compositeQuoteID }
                        .let { id ->
                            if (id >= 0) id
                            else Int.MAX_VALUE - unacceptedCouponItems.indexOfFirst { it.compositeQuoteID == item1.compositeQuoteID }
                        }

                // Subtracting the two distances sorts by ascending position, and sortedWith keeps
                // items with equal distance in their original order.
                getDistance(item1) - getDistance(item2)
            }
        )
    }
}
