/*
 * Stores a coupon item in the saved storage, matching any existing entry on both event id and
 * quote id.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Action

internal class CartRepositorySaveCouponItemToCartClosure(private val repository: CartRepository,
                                                         private val couponItem: CouponItemVO) : Action {

    override fun run() {
        val item = repository.savedStorage.findItem { it.eventId == couponItem.eventId && it.quoteId == couponItem.quoteId }
        // On a match, removeItem is given couponItem itself rather than the found entry, and
        // couponItem is added either way.
        if (item != null) {
            repository.savedStorage.removeItem(couponItem)
        }
        repository.savedStorage.addItem(couponItem)
    }
}
