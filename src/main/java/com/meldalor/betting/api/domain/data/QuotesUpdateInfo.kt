/*
 * Bundles quote updates with a partial-update flag and a predicate that selects coupon items.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.coupon.api.domain.data.CouponItem

data class QuotesUpdateInfo<Q>(
    val quoteUpdates: List<QuoteUpdate<Q>>,
    val allowPartialUpdate: Boolean,
    val couponItemPredicate: (CouponItem) -> Boolean
)
