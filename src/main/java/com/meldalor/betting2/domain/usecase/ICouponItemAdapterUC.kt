/*
 * Pairs a coupon item creator and a coupon item updater over the same event type E and quote type
 * Q.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater

interface ICouponItemAdapterUC<E, Q> {

    val couponItemCreator: ICouponItemCreator<E, Q>

    val couponItemUpdater: ICouponItemUpdater<E, Q>
}
