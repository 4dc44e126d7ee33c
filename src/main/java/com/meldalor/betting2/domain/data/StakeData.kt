/*
 * Models a stake as either a monetary amount with its input source, or a bonus whose stake comes
 * from the bonus payload.
 */
package com.meldalor.betting2.domain.data

import java.math.BigDecimal

sealed class StakeData {
    abstract val source: BetInputSource
    abstract val stake: BigDecimal?

    data class Monetary(
        override val stake: BigDecimal?,
        override val source: BetInputSource
    ) : StakeData()

    data class Bonus(
        override val source: BetInputSource.Bonus
    ) : StakeData() {

        // Recomputed on every read from source.payload, where each of the three BonusBet kinds
        // supplies its own stake.
        override val stake: BigDecimal?
            get() = with(source.payload) {
                when (this) {
                    is BonusBet.FreeBet ->
                        stake
                    is BonusBet.RiskFreeBet ->
                        stake
                    is BonusBet.UnsupportedBet ->
                        stake
                }
            }
    }
}
