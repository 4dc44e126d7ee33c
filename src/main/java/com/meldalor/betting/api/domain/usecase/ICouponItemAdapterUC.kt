/*
 * Pairs a creator and an updater that share the same event type E and quote type Q.
 */
package com.meldalor.betting.api.domain.usecase

import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater

interface ICouponItemAdapterUC<E, Q> {
    val couponItemCreator: ICouponItemCreator<E, Q>
    val couponItemUpdater: ICouponItemUpdater<E, Q>
}
