/*
 * Models the reasons a stake input can be rejected as a closed set of cases, each carrying the
 * data needed to describe it. Only the funds and limit cases let the caller set isDelayed; the
 * bonus, prohibitive-limit and coupon cases fix it to false.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.betting.api.domain.usecase.internal.data.CouponRejection
import com.meldalor.betting.api.network.data.BonusBetRestrictionDTO
import java.math.BigDecimal

sealed class BetInputError {

    /**
     * Shared by every case, so callers can read it without matching on the subtype.
     */
    abstract val isDelayed: Boolean

    data class InsufficientFunds(
        override val isDelayed: Boolean,
        val isRiskFreeBet: Boolean
    ) : BetInputError()

    data class UnderMinLimit(
        val minLimit: BigDecimal,
        override val isDelayed: Boolean
    ) : BetInputError()

    data class OverMaxLimit(
        val maxLimit: BigDecimal,
        override val isDelayed: Boolean
    ) : BetInputError()

    data class NotAMultipleOf(
        val factor: BigDecimal,
        override val isDelayed: Boolean
    ) : BetInputError()

    /**
     * Same shape as BonusRestriction; only the subtype tells the two apart.
     */
    data class BonusError(
        val restriction: BonusBetRestrictionDTO
    ) : BetInputError() {
        override val isDelayed = false
    }

    data class BonusRestriction(
        val restriction: BonusBetRestrictionDTO
    ) : BetInputError() {
        override val isDelayed = false
    }

    data class ProhibitiveLimits(
        val limits: StakeLimits.Prohibitive
    ) : BetInputError() {
        override val isDelayed = false
    }

    data class CouponRejected(
        val rejection: CouponRejection
    ) : BetInputError() {
        override val isDelayed = false
    }
}
