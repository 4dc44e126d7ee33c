/*
 * Forwards each bet place status it receives to the interaction's handler, together with the
 * coupon items and the optional bonus bet fixed at construction. Every status from one placement
 * is therefore handled against the same bet inputs.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.functions.Consumer

internal class BetUCInteractionCreatePlaceBetFlowableClosure2(
    private val interaction: BetUC.Interaction,
    private val couponItems: List<CouponItem>,
    private val bonusBet: BonusBet?
) : Consumer<BetPlaceStatus> {
    override fun accept(betPlaceStatus: BetPlaceStatus) {
        interaction.handleBetPlaceStatus(
            betPlaceStatus = betPlaceStatus,
            couponItems = couponItems,
            bonusBet = bonusBet
        )
    }
}
