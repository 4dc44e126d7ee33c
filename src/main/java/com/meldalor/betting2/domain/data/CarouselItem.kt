/*
 * Models each kind of carousel entry as a sealed hierarchy, so a `when` over CarouselItem has to
 * cover deposit, add-to-cart, share, stake and system-type items. Each stake variant fixes its
 * BetInputSource through its sealed parent's constructor, so callers never pass one in. Monetary
 * presets map to the matching BetInputSource.Monetary value. Bonus stakes wrap their bonus object
 * in BetInputSource.Bonus.
 */
package com.meldalor.betting2.domain.data

import android.net.Uri
import com.meldalor.core.domain.Amount
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.bet.BetSettings
import java.math.BigDecimal

sealed class CarouselItem {

    data class MakeDeposit(
        val balance: BigDecimal,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : CarouselItem()

    data class AddToCart(val couponItemId: CompositeQuoteID, val isAvailable: Boolean) : CarouselItem()

    data class ShareCoupon(val couponUri: Uri, val isAvailable: Boolean) : CarouselItem()

    /**
     * inputSource is not a constructor parameter of any data class, so the generated equals,
     * hashCode and toString leave it out. Equality still follows it, because each subclass derives
     * it from its own class or fields.
     */
    sealed class Stake constructor(val inputSource: BetInputSource) : CarouselItem() {
        abstract val stake: BigDecimal
        abstract val isAvailable: Boolean
        abstract val isSelected: Boolean

        sealed class MonetaryBet(source: BetInputSource) : Stake(source) {

            data class Min(
                override val stake: BigDecimal,
                override val isAvailable: Boolean,
                override val isSelected: Boolean
            ) : MonetaryBet(BetInputSource.Monetary.StakeMin)

            data class Max(
                override val stake: BigDecimal,
                override val isAvailable: Boolean,
                override val isSelected: Boolean
            ) : MonetaryBet(BetInputSource.Monetary.StakeMax)

            /**
             * bonusStake is nullable, and monetaryStake is not.
             */
            data class AllIn(
                override val stake: BigDecimal,
                val monetaryStake: Amount,
                val bonusStake: Amount?,
                override val isAvailable: Boolean,
                override val isSelected: Boolean
            ) : MonetaryBet(BetInputSource.Monetary.AllIn)

            /**
             * The input source is built from type alone, so index affects equality but not
             * inputSource.
             */
            data class Favourite(
                override val stake: BigDecimal,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val type: BetSettings.FavoriteBetType,
                val index: Int
            ) : MonetaryBet(BetInputSource.Monetary.Favourite(type))
        }

        /**
         * The property name shadows the outer BonusBet domain type, so the nested classes refer to
         * that type by its fully qualified name. Each subclass passes its typed bonus object up,
         * so bonusBet and the subclass field hold the same instance.
         */
        sealed class BonusBet(val bonusBet: com.meldalor.betting2.domain.data.BonusBet) : Stake(
            BetInputSource.Bonus(
                bonusBet
            )
        ) {
            data class FreeBet(
                override val stake: BigDecimal,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val freeBet: com.meldalor.betting2.domain.data.BonusBet.FreeBet
            ) : BonusBet(freeBet)

            data class RiskFreeBet(
                override val stake: BigDecimal,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val riskFreeBet: com.meldalor.betting2.domain.data.BonusBet.RiskFreeBet
            ) : BonusBet(riskFreeBet)

            data class UnsupportedBet(
                override val stake: BigDecimal,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val unsupportedBet: com.meldalor.betting2.domain.data.BonusBet.UnsupportedBet
            ) : BonusBet(unsupportedBet)
        }
    }
    data class PickSystemType(
        val betsInSystem: Int,
        val betsTotal: Int,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : CarouselItem()
}
