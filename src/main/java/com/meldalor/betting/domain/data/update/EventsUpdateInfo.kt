/*
 * Carries a list of events of any type, a flag that allows partial updates, and a predicate over
 * coupon items.
 */
package com.meldalor.betting.domain.data.update

import com.meldalor.coupon.domain.data.CouponItem

data class EventsUpdateInfo<E>(val events: List<E>,
                               val allowPartialUpdate: Boolean,
                               val couponItemPredicate: (couponItem: CouponItem) -> Boolean)
