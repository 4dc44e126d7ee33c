/*
 * Models a bonus bet as a closed set of variants, each with an id, a stake and an optional
 * restriction, while the base class fixes which BonusBetType each variant reports.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.sdk.slip_info.model.BonusBetRestriction
import com.meldalor.sdk.slip_info.model.BonusBetType
import java.math.BigDecimal

/**
 * The private constructor limits subclasses to the nested variants, so a when over BonusBet can be
 * exhaustive.
 */
sealed class BonusBet private constructor(
    val type: BonusBetType?
) {

    data class FreeBet(
        override val id: String,
        val stake: BigDecimal,
        override val restriction: BonusBetRestriction?
    ) : BonusBet(type = BonusBetType.FREEBET)

    data class RiskFreeBet(
        override val id: String,
        val stake: BigDecimal,
        override val restriction: BonusBetRestriction?
    ) : BonusBet(type = BonusBetType.RISK_FREE_BET)

    /**
     * Bonus bet of a kind that is not supported; it carries no type.
     */
    data class UnsupportedBet(
        override val id: String,
        val stake: BigDecimal,
        override val restriction: BonusBetRestriction?
    ) : BonusBet(type = null)

    /**
     * Each variant overrides this in its constructor, so the id counts in its data-class equality.
     */
    abstract val id: String

    abstract val restriction: BonusBetRestriction?
}
