/*
 * Puts a coupon item into the coupon storage, first removing one stored entry that belongs to the
 * same event or a related one.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Action

internal class CartRepositorySaveCouponItemToCouponClosure(private val repository: CartRepository,
                                                           private val couponItem: CouponItemVO) : Action {

    override fun run() {
        // an item of the same event or of a related (parent/child) event is replaced
        val item = repository.couponStorage.findItem { it.eventId == couponItem.eventId || it.parentId == couponItem.eventId
                || it.eventId == couponItem.parentId || (it.parentId == couponItem.parentId && it.parentId != 0) }
        if (item != null) {
            repository.couponStorage.removeItem(item)
        }
        repository.couponStorage.addItem(couponItem)
    }
}
