package com.meldalor.betting2.domain.data

import com.meldalor.sdk.slip_info.model.BonusBetRestriction
import java.math.BigDecimal

/**
 * Причины, по которым невозможно сделать ставку
 */
sealed class BettingDisallowedState {
    /**
     * Limit violations keep the BetInputSource, so the amount that broke the rule can be tied back
     * to where it was entered.
     */
    sealed class StakeViolation : BettingDisallowedState() {
        data class InsufficientFunds(val source: BetInputSource) : StakeViolation()

        data class UnderMinLimit(
            val minLimit: BigDecimal,
            val source: BetInputSource
        ) : StakeViolation()

        data class OverMaxLimit(
            val maxLimit: BigDecimal,
            val source: BetInputSource
        ) : StakeViolation()

        /**
         * Carries only the restriction itself, with no input source.
         */
        data class BonusRestriction(
            val description: BonusBetRestriction
        ) : StakeViolation()
    }

    /**
     * Unlike stake violations, these states refer to the coupon items themselves, not to the
     * entered amount.
     */
    sealed class CouponStateViolation : BettingDisallowedState() {
        /**
         * единичная ставка, либо некоторые ставки в купоне имеют изменения, которые требуют подтверждения вручную
         */
        data class HasChangesToBeAcceptedManually(
            val multipleItems: Boolean
        ) : CouponStateViolation()

        /**
         * единичная ставка, либо некоторые ставки в купоне имеют заблокированные в данный момент коэффициэнты
         */
        data class HasBlockedQuotes(
            val isInSingleBetMode: Boolean,
            val multipleItems: Boolean
        ) : CouponStateViolation()

        /**
         * единичная ставка, либо некоторые ставки в купоне имеют удаленные с линии коэффициэнты
         */
        data class HasRemovedQuotes(
            val isInSingleBetMode: Boolean,
            val multipleItems: Boolean
        ) : CouponStateViolation()
    }

    /**
     * The count limit is kept with the bet type, since express and system bets use separate
     * bounds.
     */
    sealed class CouponItemsCountViolation : BettingDisallowedState() {
        data class InsufficientCouponItems(
            val betType: BetType,
            val minCouponItemsCount: Int
        ) : CouponItemsCountViolation()

        data class ExcessiveCouponItems(
            val betType: BetType,
            val maxCouponItemsCount: Int
        ) : CouponItemsCountViolation()

        enum class BetType {
            EXPRESS, SYSTEM
        }
    }

    /**
     * A single object, not a data class: being in progress carries no details, so every instance
     * compares equal and when-checks match it by identity.
     */
    object BetInProgress : BettingDisallowedState()
}
