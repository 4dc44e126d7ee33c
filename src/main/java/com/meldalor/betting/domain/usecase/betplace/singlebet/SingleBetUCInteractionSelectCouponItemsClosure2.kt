/*
 * Reports whether the given items already form the accepted selection. It compares the
 * repository's lastAccepted compositeQuoteIDs with the given ones element by element, so order and
 * count must both match.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.coupon.domain.data.CouponItem
import java.util.concurrent.Callable

internal class SingleBetUCInteractionSelectCouponItemsClosure2(
    private val interaction: SingleBetUC.Interaction,
    private val couponItems: List<CouponItem>
) : Callable<Boolean> {

    override fun call(): Boolean {
        // Two empty lists compare equal, so an empty selection counts as already selected when the
        // repository is also empty.
        return interaction.singleBetUC.singleBetRepository.acceptedCouponItems
            .map { it.lastAccepted.compositeQuoteID } == couponItems.map { it.compositeQuoteID }
    }
}
