/*
 * Rx function that maps a list of coupon items to its size, zero when empty.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.coupon.domain.data.CouponItem
import io.reactivex.functions.Function

internal object CarouselStateProviderRxCarouselStateClosure : Function<List<CouponItem>, Int> {
    override fun apply(it: List<CouponItem>) = it.count()
}
