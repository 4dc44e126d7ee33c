/*
 * Lists, as a closed sealed hierarchy, the reasons a superexpress bet cannot be placed, so a
 * `when` over it must cover every case; stake problems are grouped under StakeViolation so callers
 * can match them all at once or one by one.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.sdk.slip_info.model.BonusBetRestriction
import java.math.BigDecimal

sealed class SuperexpressBettingDisallowedState {
    object OutcomesNotSelected : SuperexpressBettingDisallowedState()

    object BetInProgress : SuperexpressBettingDisallowedState()

    /**
     * Three of the four stake cases carry a BetInputSource as well, while BonusRestriction carries
     * only the restriction description.
     */
    sealed class StakeViolation : SuperexpressBettingDisallowedState() {
        data class InsufficientFunds(val source: BetInputSource) : StakeViolation()

        data class UnderMinLimit(
            val minLimit: BigDecimal,
            val source: BetInputSource
        ) : StakeViolation()

        data class OverMaxLimit(
            val maxLimit: BigDecimal,
            val source: BetInputSource
        ) : StakeViolation()

        data class BonusRestriction(
            val description: BonusBetRestriction
        ) : StakeViolation()
    }
}
