/*
 * Finds the coupon item, in its accepted-diff form, whose composite quote ID matches the ID given
 * at construction, and wraps it in an Optional.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.data.dto.CompositeQuoteID
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

internal class CouponUCInteractionAcceptCouponItemChangesClosure(
    private val couponItemCompositeQuoteID: CompositeQuoteID
) : Function<List<CouponItemBundle>, Optional<CouponItem>> {
    /**
     * find returns only the first match, so later bundles with the same ID are ignored; no match
     * or an empty list gives None.
     */
    override fun apply(couponItemBundles: List<CouponItemBundle>): Optional<CouponItem> =
        couponItemBundles.find { it.couponItemWhenDiffAccepted.compositeQuoteID == couponItemCompositeQuoteID }
            ?.couponItemWhenDiffAccepted
            .toOptional()
}
