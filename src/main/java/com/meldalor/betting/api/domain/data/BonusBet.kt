/*
 * Models a bonus bet as a closed set of variants that share an id, a stake and an optional
 * restriction, with each variant fixing which FreeBetKind it passes to the base class.
 */
package com.meldalor.betting.api.domain.data

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.betting.api.network.data.BonusBetRestrictionDTO
import java.math.BigDecimal

/**
 * Because type lives in the base constructor, it is left out of each data subclass's generated
 * equals, hashCode and toString.
 */
sealed class BonusBet(val type: FreeBetKind?) {
    abstract val id: String
    abstract val stake: BigDecimal
    abstract val restriction: BonusBetRestrictionDTO?

    data class FreeBet(
        override val id: String,
        override val stake: BigDecimal,
        override val restriction: BonusBetRestrictionDTO?
    ) : BonusBet(type = FreeBetKind.FREE_BET)

    data class RiskFreeBet(
        override val id: String,
        override val stake: BigDecimal,
        override val restriction: BonusBetRestrictionDTO?
    ) : BonusBet(type = FreeBetKind.RISKFREE_BET)

    /**
     * This variant passes a null type, so code reading type must handle null.
     */
    data class UnsupportedBet(
        override val id: String,
        override val stake: BigDecimal,
        override val restriction: BonusBetRestrictionDTO?
    ) : BonusBet(type = null)
}
