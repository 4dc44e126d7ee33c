/*
 * Reacts to bet-placement status events: when a placement begins, the captured coupon items are
 * set to USER_ACCEPTED through the single-bet repository on the IO scheduler.
 */
package com.meldalor.betting.domain.usecase.betplace.fastbet

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemState
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo

internal class FastBetUCInteractionPerformFastBetClosure(
    private val interaction: FastBetUC.Interaction,
    private val couponItems: List<CouponItem>
) : Consumer<BetPlaceStatus> {
    override fun accept(t: BetPlaceStatus) {
        // Any status other than Begin is ignored, so the update runs once for each Begin event
        // received.
        if (t is BetPlaceStatus.Begin) {
            // No success or error handler is attached, and the subscription joins the shared
            // disposables so disposing that composite cancels it.
            interaction.fastBetUC
                .singleBetRepository
                .updateCouponItems(couponItems, CouponItemState.USER_ACCEPTED, false)
                .subscribeOn(interaction.rx.ioScheduler)
                .subscribe()
                .addTo(interaction.rx.disposables)
        }
    }
}
