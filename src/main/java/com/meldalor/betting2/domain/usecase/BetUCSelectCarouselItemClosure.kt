/*
 * Finds the accepted coupon item whose compositeQuoteID equals the carousel payload's
 * couponItemId. An Optional wraps the result and is empty when nothing matches.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.coupon.domain.data.CouponItem
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal class BetUCSelectCarouselItemClosure(
    private val carouselItem: CarouselItemPayload
) : Function<List<CouponItem>, Optional<CouponItem>> {

    override fun apply(acceptedCouponItems: List<CouponItem>): Optional<CouponItem> {
        return acceptedCouponItems.find {
            // Requires an AddToCart payload. The cast runs once per element, so an empty list
            // never reaches it.
            it.compositeQuoteID == (carouselItem as CarouselItemPayload.AddToCart).couponItemId
        }.toOptional()
    }

}
