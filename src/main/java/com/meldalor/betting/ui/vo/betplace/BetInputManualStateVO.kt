/*
 * Describes every state the manual bet input can be in as one sealed hierarchy of immutable data
 * classes, so a `when` over it can be exhaustive. Every concrete state carries its own
 * `inputTheme` through the abstract property declared at the bottom. The states fall into four
 * groups: states tied to a mode and an optional quote, `BetArea` states about the entered stake,
 * `BetProcess` states about a placed bet, and `BetRestricted`.
 */
package com.meldalor.betting.ui.vo.betplace

import com.meldalor.betting.domain.data.BetMode
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.slip_info.model.BonusBetRestriction

sealed class BetInputManualStateVO {

    /**
     * The four quote-related states below share the same three fields, but as separate data
     * classes they never compare equal to each other, even with identical values.
     */
    data class UnacceptedChanges(
        val mode: BetMode,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
        override val inputTheme: BetInputTheme
    ) : BetInputManualStateVO()

    data class IsBlocked(
        val mode: BetMode,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
        override val inputTheme: BetInputTheme
    ) : BetInputManualStateVO()

    data class EventFinished(
        val mode: BetMode,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
        override val inputTheme: BetInputTheme
    ) : BetInputManualStateVO()

    data class QuoteRemoved(
        val mode: BetMode,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
        override val inputTheme: BetInputTheme
    ) : BetInputManualStateVO()

    /**
     * Each subclass fixes both flags in its supertype call, so a caller can read
     * `isBetSubmittable` and `isError` from any `BetArea` without matching the subclass; the flags
     * are not part of the data-class `equals` or `copy`.
     */
    sealed class BetArea(
        val isBetSubmittable: Boolean,
        val isError: Boolean
    ) : BetInputManualStateVO() {

        /**
         * `Ok` is the only `BetArea` variant with `isBetSubmittable` set to true.
         */
        data class Ok(
            val limits: String?,
            override val inputTheme: BetInputTheme
        ) : BetArea(
            isBetSubmittable = true,
            isError = false
        )

        /**
         * `BetNotSubmittable` and `StakeIsEmpty` block submission without being errors; the four
         * variants from `InsufficientFunds` down set `isError` to true.
         */
        data class BetNotSubmittable(
            val limits: String?,
            val reason: StringVO,
            override val inputTheme: BetInputTheme
        ) : BetArea(
            isBetSubmittable = false,
            isError = false
        )

        data class StakeIsEmpty(
            val limits: String?,
            override val inputTheme: BetInputTheme
        ) : BetArea(
            isBetSubmittable = false,
            isError = false
        )

        data class InsufficientFunds(
            override val inputTheme: BetInputTheme
        ) : BetArea(isBetSubmittable = false, isError = true)

        data class StakeBelowMinimumLimit(
            val minStake: String,
            override val inputTheme: BetInputTheme
        ) : BetArea(isBetSubmittable = false, isError = true)

        data class StakeOverMaximumLimit(
            val maxStake: String,
            override val inputTheme: BetInputTheme
        ) : BetArea(isBetSubmittable = false, isError = true)

        data class BonusInapplicable(
            val restriction: BonusBetRestriction,
            override val inputTheme: BetInputTheme
        ) : BetArea(isBetSubmittable = false, isError = true)
    }

    /**
     * Sealed, so the in-progress state, the three success kinds and the failure outcomes form a
     * closed set.
     */
    sealed class BetProcess : BetInputManualStateVO() {
        data class InProgress(override val inputTheme: BetInputTheme) : BetProcess()

        sealed class Success : BetProcess() {
            /**
             * `RegularSingle` holds one `eventId` and a `lineType`, `RegularNonSingle` holds a
             * list of event ids, and `Superexpress` holds only the marker.
             */
            data class RegularSingle(
                val marker: String,
                val eventId: Int,
                val lineType: LineType,
                override val inputTheme: BetInputTheme
            ) : Success()

            data class RegularNonSingle(
                val marker: String,
                val eventIds: List<Int>,
                override val inputTheme: BetInputTheme
            ) : Success()

            data class Superexpress(
                val marker: String,
                override val inputTheme: BetInputTheme
            ) : Success()

        }
        data class OutOfLimits(override val inputTheme: BetInputTheme) : BetProcess()
        data class TimeoutViolation(override val inputTheme: BetInputTheme) : BetProcess()
        data class HasChanges(val changedBetsCount: Int, override val inputTheme: BetInputTheme) : BetProcess()
        data class ResultUnknown(override val inputTheme: BetInputTheme) : BetProcess()
        data class Error(val errorData: ErrorData, override val inputTheme: BetInputTheme) : BetProcess()
    }

    data class BetRestricted(
        override val inputTheme: BetInputTheme
    ) : BetInputManualStateVO()

    /**
     * Declared abstract so that each variant must supply `inputTheme` as a constructor property.
     */
    abstract val inputTheme: BetInputTheme
}
