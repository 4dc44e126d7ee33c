/*
 * Represents a stake as either a monetary amount with its input source or a bonus bet whose stake
 * comes from its payload.
 */
package com.meldalor.betting.api.domain.data

import java.math.BigDecimal

sealed class StakeData{
    abstract val stake:BigDecimal?
    abstract val source:BetInputSource

    data class Monetary(
        override val stake: BigDecimal?,
        override val source: BetInputSource
    ): StakeData()

    data class Bonus(
        override val source: BetInputSource.Bonus
    ):StakeData(){
        /**
         * Each payload kind yields its own stake, and a new BonusBet subtype forces this when to
         * be extended.
         */
        override val stake: BigDecimal?
            get() = when(source.payload){
                is BonusBet.FreeBet,
                is BonusBet.RiskFreeBet,
                is BonusBet.UnsupportedBet -> source.payload.stake
            }
    }

}
