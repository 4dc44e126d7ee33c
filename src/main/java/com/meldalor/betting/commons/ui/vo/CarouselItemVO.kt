/*
 * Defines the items of a carousel as a sealed hierarchy of view objects, each with a fixed string
 * id. Plain actions (share, deposit, add to cart, favourite setup) use constant ids. Stakes and
 * system types build their ids from their data, so items of the same kind can have different ids.
 * Stakes split into monetary and bonus groups, and each group narrows the payload type so callers
 * need no casts.
 */
package com.meldalor.betting.commons.ui.vo

import android.net.Uri
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * The id is computed once, when the subclass calls this constructor. Two instances of a
 * constant-id variant, such as two Min items, therefore share the same id.
 */
sealed class CarouselItemVO(val id: String) : IViewObject {

    data class ShareCoupon(
        val isAvailable: Boolean,
        val couponUri: Uri
    ) : CarouselItemVO("share_coupon")

    /**
     * bonusBalance may be null, while the monetary balance is always present. Each balance has its
     * own highlight flag.
     */
    data class MakeDeposit(
        val monetaryBalance: IStringVO,
        val bonusBalance: IStringVO?,
        val isMonetaryBalanceHighlighted: Boolean,
        val isBonusBalanceHighlighted: Boolean,
        val isAvailable: Boolean,
        val isDepositButtonVisible: Boolean
        
    ) : CarouselItemVO("deposit")

    data class AddToCart(
        val isAvailable: Boolean,
        val payload: CarouselItemPayload.AddToCart
    ) : CarouselItemVO("add_to_cart")

    sealed class Stake(id: String) : CarouselItemVO(id) {
        /**
         * This is nullable at the Stake level only because AllIn allows null. Min, Max, Favourite
         * and all bonus variants declare a non-null IStringVO.
         */
        abstract val stakeFormatted: IStringVO?
        abstract val isAvailable: Boolean
        abstract val isSelected: Boolean
        abstract val payload: CarouselItemPayload.Stake

        sealed class MonetaryBet(id: String) :
            Stake(id) {
            /**
             * Narrowing the payload here lets code that holds a MonetaryBet read a Monetary
             * payload without casting.
             */
            abstract override val payload: CarouselItemPayload.Stake.Monetary
            /**
             * This defaults to null, and only AllIn overrides it, with its own nullable value.
             */
            open val bonusStakeFormatted: IStringVO? = null

            data class Min(
                override val stakeFormatted: IStringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.Min
            ) : MonetaryBet("min")

            data class Max(
                override val stakeFormatted: IStringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.Max
            ) : MonetaryBet("max")

            data class AllIn(
                override val stakeFormatted: IStringVO?,
                override val bonusStakeFormatted: IStringVO?,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.AllIn
            ) : MonetaryBet("all-in")

            /**
             * The id is read from the payload during construction: a payload with index 2 gives
             * "fav_2".
             */
            data class Favourite(
                override val stakeFormatted: IStringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Monetary.Favourite
            ) : MonetaryBet("fav_${payload.index}")
        }

        sealed class BonusBet(id: String) : Stake(id) {
            /**
             * The payload is narrowed to Bonus, the same way MonetaryBet narrows it to Monetary.
             */
            abstract override val payload: CarouselItemPayload.Stake.Bonus
            abstract override val stakeFormatted: IStringVO?
            data class FreeBet(
                override val stakeFormatted: IStringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val numberOfFreeBets: IStringVO,
                val shouldShowFreeBetsCount: Boolean,
                override val payload: CarouselItemPayload.Stake.Bonus.FreeBet
            ) : BonusBet("free_bet_${payload.freeBet.id}")

            /**
             * The id appends the id of the wrapped risk-free bet to "risk_free_bet_", just as
             * FreeBet does with its free bet.
             */
            data class RiskFreeBet(
                override val stakeFormatted: IStringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val numberOfRiskFreeBets: IStringVO,
                val shouldShowRiskFreeBetsCount: Boolean,
                override val payload: CarouselItemPayload.Stake.Bonus.RiskFreeBet
            ) : BonusBet("risk_free_bet_${payload.riskFreeBet.id}")

            data class UnsupportedBet(
                override val stakeFormatted: IStringVO,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                override val payload: CarouselItemPayload.Stake.Bonus.UnsupportedBet
            ) : BonusBet("unsupported_bet_${payload.unsupportedBet.id}")
        }
    }

    /**
     * The id embeds the bet count: betsInSystem 3 gives "system_3".
     */
    data class PickSystemType(
        val betsInSystem: Int,
        val label: IStringVO,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : CarouselItemVO("system_$betsInSystem")

    data class SetupFavouriteStakes(
        val isAvailable: Boolean,
        val useBettingTermsV2: Boolean
    ) : CarouselItemVO("setup_favourite_stakes")
}
