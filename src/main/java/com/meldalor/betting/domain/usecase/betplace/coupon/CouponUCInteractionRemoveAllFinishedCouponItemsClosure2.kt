/*
 * Removes the coupon items for the given event IDs through the cart repository and returns its
 * Completable.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import io.reactivex.Completable
import io.reactivex.functions.Function

internal class CouponUCInteractionRemoveAllFinishedCouponItemsClosure2(
    private val interaction: CouponUC.Interaction
) : Function<List<Int>, Completable> {
    /**
     * The IDs, such as those from the finished-item filter, pass to removeCouponItems unchanged.
     */
    override fun apply(eventIds: List<Int>): Completable =
        interaction.couponUC.cartRepository.removeCouponItems(eventIds)
}
