/*
 * Carries a list of events of any type, a partial-update flag and a predicate over coupon items.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.coupon.api.domain.data.CouponItem

data class EventsUpdateInfo<E>(
    val events: List<E>,
    val allowPartialUpdate: Boolean,
    val couponItemPredicate: (CouponItem) -> Boolean
)
