/*
 * Splits coupon item bundles by whether their diff should be accepted automatically, then saves
 * the accepted form of each item through the repository. Automatically accepted items are saved
 * with state LAST_ACCEPTED and the rest with state ACTUAL, and both writes allow partial updates.
 * The two writes run one after the other through Completable.concat, the automatic group first.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.repository.base.ICouponRepository

import io.reactivex.Completable
import io.reactivex.functions.Function

internal class BetUCInteractionEnableCouponItemChangesAutoAcceptanceClosure(
    private val couponRepository: ICouponRepository
) : Function<List<CouponItemBundle>, Completable> {
    override fun apply(couponItemBundles: List<CouponItemBundle>): Completable {
        // partition keeps input order in both lists. For example, bundles [a(auto), b, c(auto)]
        // give autoAccepted [a, c] and manuallyAccepted [b].
        val (
            autoAccepted: List<CouponItemBundle>,
            manuallyAccepted: List<CouponItemBundle>
        ) = couponItemBundles.partition {
            it.diff.shouldBeAcceptedAutomatically
        }
        val autoAcceptedCouponItems = autoAccepted.map { it.couponItemWhenDiffAccepted }
        val manuallyAcceptedCouponItems = manuallyAccepted.map { it.couponItemWhenDiffAccepted }
        // An empty group becomes null and is dropped by filterNotNull, so the repository is not
        // called for it. With empty input, concat gets an empty list and completes at once. If the
        // first write fails, concat never subscribes to the second.
        return Completable.concat(
            listOf(
                autoAcceptedCouponItems
                    .takeIf { it.isNotEmpty() }
                    ?.let { autoAcceptedNonEmptyCouponItems ->
                        couponRepository.updateCouponItems(
                            couponItems = autoAcceptedNonEmptyCouponItems,
                            state = CouponItemState.LAST_ACCEPTED,
                            allowPartialUpdate = true
                        )
                    },
                manuallyAcceptedCouponItems
                    .takeIf { it.isNotEmpty() }
                    ?.let { manuallyAcceptedNonEmptyCouponItems ->
                        couponRepository.updateCouponItems(
                            couponItems = manuallyAcceptedNonEmptyCouponItems,
                            state = CouponItemState.ACTUAL,
                            allowPartialUpdate = true
                        )
                    }
            ).filterNotNull()
        )
    }
}
