/*
 * Models every payload a carousel item can carry as a closed hierarchy, so a when over
 * CarouselItemPayload can cover each case: adding a quote to the coupon, a bonus stake, or a
 * monetary stake amount.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.bet.BetSettings
import java.math.BigDecimal

sealed class CarouselItemPayload: IViewObject {

    data class AddToCart(val couponItemId: CompositeQuoteID): CarouselItemPayload()

    sealed class Stake: CarouselItemPayload() {

        /**
         * Each subclass passes its typed bonus up as bonusBet, so callers can read the shared
         * BonusBet without matching on the subtype.
         */
        sealed class Bonus(val bonusBet: BonusBet): Stake() {

            data class FreeBet(val freeBet: BonusBet.FreeBet): Bonus(freeBet)
            data class RiskFreeBet(val riskFreeBet: BonusBet.RiskFreeBet): Bonus(riskFreeBet)
            data class UnsupportedBet(val unsupportedBet: BonusBet.UnsupportedBet): Bonus(unsupportedBet)
        }

        sealed class Monetary: Stake() {
            abstract val stake: BigDecimal

            data class Min(override val stake: BigDecimal): Monetary()
            data class Max(override val stake: BigDecimal): Monetary()
            data class AllIn(override val stake: BigDecimal): Monetary()
            data class Favourite(override val stake: BigDecimal, val type: BetSettings.FavoriteBetType, val index: Int): Monetary()
        }
    }
}
