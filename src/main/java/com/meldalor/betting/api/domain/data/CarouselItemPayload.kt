/*
 * Models the items a carousel can show as one closed set of view objects: stake choices, which are
 * either monetary amounts or bonus bets, plus an add-to-cart item keyed by a composite quote ID.
 * Every branch is sealed, so a `when` over these payloads can cover each case without an else
 * branch.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.quotes.api.domain.BetSettings
import java.math.BigDecimal

sealed class CarouselItemPayload : IViewObject {

    sealed class Stake() : CarouselItemPayload() {

        /**
         * Every concrete stake defaults to unselected; since these are data classes, changing
         * selection means making a copy with a new value.
         */
        abstract val isSelected: Boolean

        sealed class Monetary : Stake() {
            abstract val stake: BigDecimal

            data class Min(override val stake: BigDecimal,
                           override val isSelected: Boolean = false) : Monetary()
            data class Max(override val stake: BigDecimal,
                           override val isSelected: Boolean = false) : Monetary()
            data class AllIn(override val stake: BigDecimal,
                             override val isSelected: Boolean = false) : Monetary()
            data class Favourite(override val stake: BigDecimal,
                                 override val isSelected: Boolean = false,
                                 val type: BetSettings.FavoriteBetType,
                                 val index: Int) : Monetary()
        }

        /**
         * Each subclass passes its own typed bonus to this constructor, so callers can read
         * bonusBet without checking which bonus kind they hold.
         */
        sealed class Bonus(val bonusBet: BonusBet) : Stake() {
            data class FreeBet(val freeBet: BonusBet.FreeBet,
                               override val isSelected: Boolean = false) : Bonus(freeBet)

            data class RiskFreeBet(val riskFreeBet: BonusBet.RiskFreeBet,
                                   override val isSelected: Boolean = false) : Bonus(riskFreeBet)

            data class UnsupportedBet(val unsupportedBet: BonusBet.UnsupportedBet,
                                      override val isSelected: Boolean = false) :
                    Bonus(unsupportedBet)
        }
    }

    data class AddToCart(val couponItemId: CompositeQuoteID) : CarouselItemPayload()
}
