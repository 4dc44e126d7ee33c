/*
 * Callable that reports whether the coupon storage holds an entry for the item's event.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.vo.CouponItemVO
import java.util.concurrent.Callable

internal class CartRepositoryWasAddedToCouponClosure(private val repository: CartRepository,
                                                     private val item: CouponItemVO,
                                                     private val quoteId: Int) : Callable<Boolean> {

    /**
     * The quote is compared against the quoteId argument, not the item's own quoteId.
     */
    override fun call() = repository.couponStorage.findItem { it.eventId == item.eventId && it.quoteId == quoteId } != null
}
