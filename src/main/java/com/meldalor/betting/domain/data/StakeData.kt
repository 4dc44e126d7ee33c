/*
 * Pairs a stake with the source it came from. A monetary stake may be null, while a bonus stake is
 * always taken from the bonus payload.
 */
package com.meldalor.betting.domain.data

import com.meldalor.core.domain.Amount

sealed class StakeData {
    abstract val stake: Amount?
    abstract val source: BetInputSource

    data class Monetary(override val stake: Amount?, override val source: BetInputSource) : StakeData()

    data class Bonus(override val source: BetInputSource.BonusBet) : StakeData() {
        /**
         * Every BonusBet subtype has a stake, so this when over the sealed class is exhaustive and
         * never yields null.
         */
        override val stake: Amount
            get() = when (val bonus = source.payload) {
                is BonusBet.FreeBet -> bonus.stake
                is BonusBet.RiskFreeBet -> bonus.stake
                is BonusBet.UnsupportedBet -> bonus.stake
            }
    }
}
