/*
 * Classifies stake limits as prohibitive, carrying an incompatible gold bet, or as permissive
 * min/max bounds that may be tied to a gold bet.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.money.api.domain.GoldBet

import java.math.BigDecimal

sealed class StakeLimits {

    sealed class Prohibitive: StakeLimits() {

        data class GoldBetIncompatible(
            val goldBet: GoldBet
        ): Prohibitive()
    }

    sealed class Permissive(
        val min: BigDecimal?,
        val max: BigDecimal?
    ) : StakeLimits() {

        fun areSatisfiedBy(value: BigDecimal): Boolean {
            // A null bound leaves that side open, and both ends are inclusive via compareTo: with
            // min 1 and max 10, both 1 and 10.00 pass while 10.01 fails.
            return (min == null || min <= value) && (max == null || value <= max)
        }

        class Normal(
            min: BigDecimal?,
            max: BigDecimal?,
        ) : Permissive(min, max)

        class AffectedByGoldBet(
            min: BigDecimal?,
            max: BigDecimal?,
            val goldBet: GoldBet
        ) : Permissive(min, max)
    }

}
