/*
 * Sealed hierarchy of reasons a superexpress bet cannot be placed: no outcomes chosen, a bet
 * already in progress, or a stake violation. Stake violations carry the relevant limit or bonus
 * restriction data and, except BonusRestriction, the BetInputSource.
 */
package com.meldalor.superexpress.impl.fon.domain.models

import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.network.data.BonusBetRestrictionDTO
import java.math.BigDecimal

sealed class SuperexpressBettingDisallowedState {

    object OutcomesNotSelected : SuperexpressBettingDisallowedState()

    object BetInProgress : SuperexpressBettingDisallowedState()

    /**
     * Groups the stake-related reasons so callers can match all of them in one branch.
     */
    sealed class StakeViolation : SuperexpressBettingDisallowedState() {

        data class InsufficientFunds(val source: BetInputSource) : StakeViolation()

        data class UnderMinLimit(
            val minLimit: BigDecimal,
            val source: BetInputSource,
        ) : StakeViolation()

        data class OverMaxLimit(
            val maxLimit: BigDecimal,
            val source: BetInputSource,
        ) : StakeViolation()

        data class BonusRestriction(
            val description: BonusBetRestrictionDTO,
        ) : StakeViolation()
    }
}
