/*
 * Turns an optional coupon item into a completable source: a present item is saved to the cart
 * repository with state USER_ACCEPTED, and an absent one completes at once.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class CouponUCInteractionAcceptCouponItemChangesClosure2(
    private val interaction: CouponUC.Interaction
) : Function<Optional<CouponItem>, CompletableSource> {
    /**
     * The elvis fallback turns None into Completable.complete(), so a lookup that found nothing
     * ends quietly instead of failing the chain.
     */
    override fun apply(couponItemOptional: Optional<CouponItem>): CompletableSource =
        (couponItemOptional.toNullable()
            ?.let {
                interaction.couponUC.cartRepository.addOrUpdateCouponItem(
                    it,
                    CouponItemState.USER_ACCEPTED
                )
            }
            ?: Completable.complete())
}
