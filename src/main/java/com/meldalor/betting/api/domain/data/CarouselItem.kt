/*
 * Models, as a sealed hierarchy, every kind of item the betting carousel can hold: a deposit
 * prompt with balances, add-to-cart, coupon sharing, a system-type picker, stake choices and a
 * favourite-stakes setup entry. Because the hierarchy is sealed, a `when` over it can be
 * exhaustive. Stake items get their BetInputSource from their concrete subclass, never from the
 * caller, so the source always matches the item's type.
 */
package com.meldalor.betting.api.domain.data

import android.net.Uri
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.quotes.api.domain.BetSettings
import java.math.BigDecimal

sealed class CarouselItem {

    data class MakeDeposit(
        val monetaryBalance: BigDecimal,
        val bonusBalance: BigDecimal?,
        val isMonetaryBalanceHighlighted: Boolean,
        val isBonusBalanceHighlighted: Boolean,
        val isAvailable: Boolean,
        val isDepositButtonVisible: Boolean
    ) : CarouselItem()

    data class AddToCart(val couponItemId: CompositeQuoteID, val isAvailable: Boolean) : CarouselItem()
    data class ShareCoupon(val couponUri: Uri, val isAvailable: Boolean) : CarouselItem()
    data class PickSystemType(
        val betsInSystem: Int,
        val betsTotal: Int,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : CarouselItem()

    /**
     * Declaring stake, isAvailable and isSelected abstract here lets code handling any Stake read
     * them without knowing the concrete subclass, while inputSource is fixed by each subclass's
     * constructor call.
     */
    sealed class Stake(val inputSource: BetInputSource) : CarouselItem() {
        abstract val stake: BigDecimal
        abstract val isAvailable: Boolean
        abstract val isSelected: Boolean

        sealed class MonetaryBet(inputSource: BetInputSource): Stake(inputSource) {
            data class Min(override val stake: BigDecimal, override val isAvailable: Boolean, override val isSelected: Boolean): MonetaryBet(BetInputSource.Monetary.StakeMin)
            data class Max(override val stake: BigDecimal, override val isAvailable: Boolean, override val isSelected: Boolean): MonetaryBet(BetInputSource.Monetary.StakeMax)
            /**
             * Besides the total stake, AllIn carries nullable monetary and bonus Amount parts, so
             * either part may be absent.
             */
            data class AllIn(override val stake: BigDecimal, val monetaryStake: Amount?, val bonusStake: Amount?, override val isAvailable: Boolean, override val isSelected: Boolean): MonetaryBet(BetInputSource.Monetary.AllIn)
            /**
             * The input source is built from type only; index is kept on the item and is not part
             * of BetInputSource.Monetary.Favourite.
             */
            data class Favourite(override val stake: BigDecimal, override val isAvailable: Boolean, override val isSelected: Boolean, val type: BetSettings.FavoriteBetType, val index: Int): MonetaryBet(BetInputSource.Monetary.Favourite(type))
        }

        /**
         * Each subclass passes its own typed bonus object up, so, for example, FreeBet exposes the
         * same object both as freeBet and as bonusBet, wrapped in BetInputSource.Bonus as its
         * input source.
         */
        sealed class BonusBet(val bonusBet: com.meldalor.betting.api.domain.data.BonusBet) : Stake(BetInputSource.Bonus(bonusBet)) {
            data class FreeBet(override val stake: BigDecimal, override val isAvailable: Boolean, override val isSelected: Boolean, val numberOfFreeBets: Int, val freeBet: com.meldalor.betting.api.domain.data.BonusBet.FreeBet) : BonusBet(freeBet)
            data class RiskFreeBet(override val stake: BigDecimal, override val isAvailable: Boolean, override val isSelected: Boolean, val numberOfRiskFreeBets: Int, val riskFreeBet: com.meldalor.betting.api.domain.data.BonusBet.RiskFreeBet) : BonusBet(riskFreeBet)
            data class UnsupportedBet(override val stake: BigDecimal, override val isAvailable: Boolean, override val isSelected: Boolean, val unsupportedBet: com.meldalor.betting.api.domain.data.BonusBet.UnsupportedBet) : BonusBet(unsupportedBet)
        }
    }

    data class SetupFavouriteStakes(val isAvailable: Boolean) : CarouselItem()
}
