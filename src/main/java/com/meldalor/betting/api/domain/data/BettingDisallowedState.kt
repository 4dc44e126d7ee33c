/*
 * Represents the reasons a bet cannot be placed as one sealed hierarchy, so a Kotlin `when` over
 * it can be exhaustive without an else branch. Some cases wrap a coupon restriction or rejection
 * directly, and the rest sit in three nested sealed groups for stake, coupon-state and item-count
 * problems, so callers can match a whole group or a single case.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.betting.api.domain.usecase.internal.data.CouponRejection
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.betting.api.network.data.BonusBetRestrictionDTO
import java.math.BigDecimal

sealed class BettingDisallowedState {

    /**
     * A singleton with no payload, so every occurrence is the same instance.
     */
    object BetInProgress : BettingDisallowedState()

    data class CouponRestricted(val restriction: CouponRestriction) : BettingDisallowedState()

    data class CouponRejected(val rejection: CouponRejection) : BettingDisallowedState()

    /**
     * Most stake cases carry the broken limit and the BetInputSource of the stake, while the two
     * bonus cases carry the same BonusBetRestrictionDTO type and differ only by class.
     */
    sealed class StakeViolation : BettingDisallowedState() {

        data class InsufficientFunds(val source: BetInputSource) : StakeViolation()

        data class UnderMinLimit(
            val minLimit: BigDecimal,
            val source: BetInputSource,
        ) : StakeViolation()

        data class OverMaxLimit(
            val maxLimit: BigDecimal,
            val source: BetInputSource,
        ) : StakeViolation()

        data class NotAMultipleOf(
            val factor: BigDecimal,
            val source: BetInputSource,
        ) : StakeViolation()

        data class BonusError(val restriction: BonusBetRestrictionDTO) : StakeViolation()

        data class BonusRestriction(val restriction: BonusBetRestrictionDTO) : StakeViolation()

        data class ProhibitiveLimits(val limits: StakeLimits.Prohibitive) : StakeViolation()
    }

    sealed class CouponStateViolation : BettingDisallowedState() {

        data class HasChangesToBeAcceptedManually(val multipleItems: Boolean) :
            CouponStateViolation()

        data class HasBlockedQuotes(
            val isInSingleBetMode: Boolean,
            val multipleItems: Boolean,
        ) : CouponStateViolation()

        data class HasRemovedQuotes(
            val isInSingleBetMode: Boolean,
            val multipleItems: Boolean,
        ) : CouponStateViolation()
    }

    sealed class CouponItemsCountViolation : BettingDisallowedState() {
        /**
         * Each count case pairs the BetType with the bound it missed, as in
         * InsufficientCouponItems(EXPRESS, 2) for a minimum of two.
         */
        data class InsufficientCouponItems(val betType: BetType, val minCouponItemsCount: Int) :
            CouponItemsCountViolation()

        data class ExcessiveCouponItems(val betType: BetType, val maxCouponItemsCount: Int) :
            CouponItemsCountViolation()

        enum class BetType {
            EXPRESS, SYSTEM
        }
    }
}
