/*
 * Models the items of a bet carousel as a closed hierarchy in which every item carries a Long id.
 * Deposit, cart toggle and share items, and the min, max and all-in stakes, use constant ids from
 * 0 to 5. Favourite and bonus-bet ids are computed from their data. Every stake option exposes the
 * same amount, label, availability and selection fields, and pins a BetInputSource that records
 * which option produced the stake.
 */
package com.meldalor.betting.ui.vo.betplace

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.core.domain.Amount
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.sdk.bet.BetSettings

sealed class BetCarouselItemVO(val id: Long) {

    /**
     * Fixed id 0; the balance is kept as an already formatted string, not an Amount.
     */
    data class MakeDeposit(
        val balance: String,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : BetCarouselItemVO(0)

    /**
     * Fixed id 1; carries the coupon item whose cart membership isInCart reports.
     */
    data class CartStateToggle(
        val couponItem: CouponItem,
        val isInCart: Boolean,
        val isAvailable: Boolean
    ) : BetCarouselItemVO(1)

    /**
     * Each subclass fixes both id and inputSource through this constructor, so callers of a
     * concrete stake never pass them.
     */
    sealed class Stake(id: Long, val inputSource: BetInputSource) : BetCarouselItemVO(id) {
        abstract val stake: Amount
        abstract val stakeFormatted: String
        abstract val isAvailable: Boolean
        abstract val isSelected: Boolean

        data class Min(
            override val stake: Amount,
            override val stakeFormatted: String,
            override val isAvailable: Boolean,
            override val isSelected: Boolean
        ) : Stake(2, BetInputSource.StakeMin)

        /**
         * Fixed id 3, paired with BetInputSource.StakeMax.
         */
        data class Max(
            override val stake: Amount,
            override val stakeFormatted: String,
            override val isAvailable: Boolean,
            override val isSelected: Boolean
        ) : Stake(3, BetInputSource.StakeMax)

        /**
         * Besides the total stake, keeps the main and bonus parts separately; the bonus amount and
         * its label are nullable.
         */
        data class AllIn(
            override val stake: Amount,
            val mainStake: Amount,
            val bonusStake: Amount?,
            override val stakeFormatted: String,
            val bonusStakeFormatted: String?,
            override val isAvailable: Boolean,
            override val isSelected: Boolean
        ) : Stake(4, BetInputSource.AllIn)

        // Negative ids keep favourites apart from the fixed ids above: one block of 100 per bet type
        data class Favourite(
            override val stake: Amount,
            override val stakeFormatted: String,
            override val isAvailable: Boolean,
            override val isSelected: Boolean,
            val type: BetSettings.FavoriteBetType,
            val index: Int
        ) : Stake(
            id = -(((type.ordinal + 1) * 100).toLong() + index),
            inputSource = BetInputSource.Favourite(stake, type)
        )

        /**
         * The item id is the hash of the bonus bet's own id widened to Long, so two bonus bets
         * with equal ids get the same item id; the input source wraps the whole bonus bet.
         */
        sealed class BonusBet(val bonusBet: com.meldalor.betting.domain.data.BonusBet) :
            Stake(bonusBet.id.hashCode().toLong(), BetInputSource.BonusBet(bonusBet)) {
            data class FreeBet(
                override val stake: Amount,
                override val stakeFormatted: String,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val freeBet: com.meldalor.betting.domain.data.BonusBet.FreeBet
            ) : BonusBet(freeBet)

            data class RiskFreeBet(
                override val stake: Amount,
                override val stakeFormatted: String,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val freeBet: com.meldalor.betting.domain.data.BonusBet.RiskFreeBet
            ) : BonusBet(freeBet)

            /**
             * Keeps the bonus bet typed as UnsupportedBet alongside the shared stake fields.
             */
            data class UnsupportedBet(
                override val stake: Amount,
                override val stakeFormatted: String,
                override val isAvailable: Boolean,
                override val isSelected: Boolean,
                val freeBet: com.meldalor.betting.domain.data.BonusBet.UnsupportedBet
            ) : BonusBet(freeBet)
        }
    }

    /**
     * Fixed id 5; holds only a params string.
     */
    data class Share(
        val params: String
    ) : BetCarouselItemVO(5)
}
