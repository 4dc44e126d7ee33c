/*
 * Models every state of the bet input area as a sealed hierarchy, so a `when` over it must handle
 * each case. Every concrete state passes five fixed UI flags up to the root constructor and
 * supplies its own mode, theme and hint. The states fall into three groups. `BetArea` covers
 * editing a stake, `BetProcess` covers placing a bet and its outcome, and the top-level states
 * cover coupon items that cannot currently be staked. Consumers can read the flags from any state
 * without branching, and branch only to reach state-specific data.
 */
package com.meldalor.betting.ui.vo.betplace

import com.meldalor.betting.domain.data.BetMode
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.slip_info.model.BonusBetRestriction

/**
 * The flags are set once, at construction, by the subclass and never change afterwards. Data-class
 * equality and `copy` cover only the subclass constructor properties, but every flag is either
 * fixed per class or derived from one of those properties, so two equal states also carry equal
 * flags.
 */
sealed class BetInputStateVO(
    val shouldDisableMakeDeposit: Boolean,
    val shouldDisableCartToggle: Boolean,
    val shouldDisableAllStakeItems: Boolean,
    val shouldHighlightMakeDeposit: Boolean,
    val requiresUserAttention: Boolean,
) {
    abstract val mode: BetMode
    abstract val inputTheme: BetInputTheme
    abstract val hint: BetHintVO

    /**
     * Editing states never disable anything or demand attention. Only the deposit highlight
     * varies, and each subclass either forwards it or hard-codes it.
     */
    sealed class BetArea constructor(
        shouldHighlightMakeDeposit: Boolean,
    ) : BetInputStateVO(
        shouldDisableMakeDeposit = false,
        shouldDisableCartToggle = false,
        shouldDisableAllStakeItems = false,
        shouldHighlightMakeDeposit = shouldHighlightMakeDeposit,
        requiresUserAttention = false,
    ) {
        /**
         * `_shouldHighlightMakeDeposit` is a constructor property only so it can be forwarded to
         * the base flag. For example, `copy(_shouldHighlightMakeDeposit = true)` yields a state
         * whose `shouldHighlightMakeDeposit` is true. `limits` may be null, and nothing here
         * supplies a fallback.
         */
        data class StakeIsEmpty(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
            val _shouldHighlightMakeDeposit: Boolean,
            val limits: String?,
        ) : BetArea(_shouldHighlightMakeDeposit)

        data class Ok(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
            val _shouldHighlightMakeDeposit: Boolean,
            val limits: String?,
        ) : BetArea(_shouldHighlightMakeDeposit)

        /**
         * The deposit highlight is fixed to true here, so callers cannot turn it off for this
         * state.
         */
        data class InsufficientFunds(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
        ) : BetArea(true)

        data class StakeBelowMinimumLimit(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
            val _shouldHighlightMakeDeposit: Boolean,
            val minStake: String,
        ) : BetArea(_shouldHighlightMakeDeposit)

        data class StakeOverMaximumLimit(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
            val _shouldHighlightMakeDeposit: Boolean,
            val maxStake: String,
        ) : BetArea(_shouldHighlightMakeDeposit)

        /**
         * The deposit highlight is fixed to false, and `restriction` carries the reason the bonus
         * cannot be used.
         */
        data class BonusInapplicable(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
            val restriction: BonusBetRestriction,
        ) : BetArea(false)
    }

    /**
     * The private constructor means only the subclasses nested here can extend it. Every process
     * state disables deposit, cart toggle and stake items, and it is the only group that sets
     * `requiresUserAttention` to true.
     */
    sealed class BetProcess private constructor(): BetInputStateVO(
        shouldDisableMakeDeposit = true,
        shouldDisableCartToggle = true,
        shouldDisableAllStakeItems = true,
        shouldHighlightMakeDeposit = false,
        requiresUserAttention = true,
    ) {

        data class InProgress(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
        ) : BetProcess()

        /**
         * Success adds a `marker` to the process flags. Its two subclasses differ by whether one
         * event or several were involved.
         */
        sealed class Success private constructor(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
        ): BetProcess() {
            abstract val marker: String

            /**
             * Holds a single event id together with its line type.
             */
            data class Single(
                override val mode: BetMode,
                override val inputTheme: BetInputTheme,
                override val hint: BetHintVO,
                override val marker: String,
                val eventId: Int,
                val lineType: LineType,
            ) : Success(mode, inputTheme, hint)

            /**
             * Holds the ids of every event in the placed bet, with no line type. An empty list is
             * not rejected here.
             */
            data class NonSingle(
                override val mode: BetMode,
                override val inputTheme: BetInputTheme,
                override val hint: BetHintVO,
                override val marker: String,
                val eventIds: List<Int>,
            ) : Success(mode, inputTheme, hint)
        }

        data class OutOfLimits(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
        ) : BetProcess()

        data class TimeoutViolation(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
        ) : BetProcess()

        /**
         * `changedBetsCount` is stored as given, with no range check.
         */
        data class HasChanges(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
            val changedBetsCount: Int,
        ) : BetProcess()

        data class ResultUnknown(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
        ) : BetProcess()

        data class Error(
            override val mode: BetMode,
            override val inputTheme: BetInputTheme,
            override val hint: BetHintVO,
            val errorData: ErrorData,
        ) : BetProcess()
    }

    /**
     * Only the stake items are disabled, while deposit and cart toggle stay usable.
     * `singleBetCouponItemCompositeQuoteID` may be null.
     */
    data class UnacceptedChanges(
        override val mode: BetMode,
        override val inputTheme: BetInputTheme,
        override val hint: BetHintVO,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
    ) : BetInputStateVO(
        shouldDisableMakeDeposit = false,
        shouldDisableCartToggle = false,
        shouldDisableAllStakeItems = true,
        shouldHighlightMakeDeposit = false,
        requiresUserAttention = false,
    )

    data class IsBlocked(
        override val mode: BetMode,
        override val inputTheme: BetInputTheme,
        override val hint: BetHintVO,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
    ) : BetInputStateVO(
        shouldDisableMakeDeposit = false,
        shouldDisableCartToggle = false,
        shouldDisableAllStakeItems = true,
        shouldHighlightMakeDeposit = false,
        requiresUserAttention = false,
    )

    /**
     * Unlike `UnacceptedChanges` and `IsBlocked`, this state also disables the cart toggle.
     * `QuoteRemoved` sets the same flags.
     */
    data class EventFinished(
        override val mode: BetMode,
        override val inputTheme: BetInputTheme,
        override val hint: BetHintVO,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
    ) : BetInputStateVO(
        shouldDisableMakeDeposit = false,
        shouldDisableCartToggle = true,
        shouldDisableAllStakeItems = true,
        shouldHighlightMakeDeposit = false,
        requiresUserAttention = false,
    )

    data class QuoteRemoved(
        override val mode: BetMode,
        override val inputTheme: BetInputTheme,
        override val hint: BetHintVO,
        val singleBetCouponItemCompositeQuoteID: CompositeQuoteID?,
    ) : BetInputStateVO(
        shouldDisableMakeDeposit = false,
        shouldDisableCartToggle = true,
        shouldDisableAllStakeItems = true,
        shouldHighlightMakeDeposit = false,
        requiresUserAttention = false,
    )

    /**
     * Disables the same three controls as `BetProcess` but leaves `requiresUserAttention` false,
     * and it carries no extra data.
     */
    data class BetRestricted(
        override val mode: BetMode,
        override val inputTheme: BetInputTheme,
        override val hint: BetHintVO,
    ) : BetInputStateVO(
        shouldDisableMakeDeposit = true,
        shouldDisableCartToggle = true,
        shouldDisableAllStakeItems = true,
        shouldHighlightMakeDeposit = false,
        requiresUserAttention = false,
    )
}
