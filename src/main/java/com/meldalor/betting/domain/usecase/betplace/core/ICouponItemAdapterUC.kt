/*
 * Declares a paired coupon item creator and updater for one event type E and quote type Q. It is
 * deprecated in favour of the betting2 interface.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater

@Deprecated(
    message = "Use adapter from betting2 instead",
    replaceWith = ReplaceWith("ICouponItemAdapterUC", "com.meldalor.betting2.domain.usecase.ICouponItemAdapterUC")
)
interface ICouponItemAdapterUC<E, Q> {

    val couponItemCreator: ICouponItemCreator<E, Q>
    val couponItemUpdater: ICouponItemUpdater<E, Q>
}
