/*
 * Models the bonus bets a stake can come from, each holding an id, a stake amount and an optional
 * restriction. The base class fixes the SDK bonus type for each subtype, so callers cannot pass a
 * mismatched type.
 */
package com.meldalor.betting.domain.data

import com.meldalor.core.domain.Amount
import com.meldalor.sdk.slip_info.model.BonusBetRestriction
import com.meldalor.sdk.slip_info.model.BonusBetType

sealed class BonusBet(val type: BonusBetType?) {

    abstract val id: String

    abstract val restriction: BonusBetRestriction?

    data class FreeBet(
        override val id: String,
        val stake: Amount,
        override val restriction: BonusBetRestriction?,
    ) : BonusBet(BonusBetType.FREEBET)

    data class RiskFreeBet(
        override val id: String,
        val stake: Amount,
        override val restriction: BonusBetRestriction?,
    ) : BonusBet(BonusBetType.RISK_FREE_BET)

    /**
     * This is the only subtype with a null type, but it still keeps its stake so StakeData.Bonus
     * can read it.
     */
    data class UnsupportedBet(
        override val id: String,
        val stake: Amount,
        override val restriction: BonusBetRestriction?,
    ) : BonusBet(type = null)
}
