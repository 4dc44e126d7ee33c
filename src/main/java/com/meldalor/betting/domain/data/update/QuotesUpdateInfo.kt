/*
 * Groups quote updates with a partial-update flag and a coupon-item predicate, with the same shape
 * as EventsUpdateInfo.
 */
package com.meldalor.betting.domain.data.update

import com.meldalor.coupon.domain.data.CouponItem

data class QuotesUpdateInfo<Q>(val quoteUpdates: List<QuoteUpdate<Q>>,
                               val allowPartialUpdate: Boolean,
                               val couponItemPredicate: (CouponItem) -> Boolean)
