/*
 * Models the superexpress bet input screen as a closed set of states. Each state fixes three UI
 * flags in its constructor, so consumers can read the flags without matching on the subtype.
 * BetArea covers stake validation while input is editable, BetProcess covers a placed bet's
 * lifecycle, and BetRestricted stands alone. Subtypes carry only the data their message needs.
 */
package com.meldalor.betting.ui.vo.betplace

import com.meldalor.data.wrapper.ErrorData

sealed class SuperexpressBetInputStateVO(
    val shouldDisableMakeDeposit: Boolean,
    val shouldDisableAllStakeItems: Boolean,
    val shouldShowMakeDeposit: Boolean
) {
    /**
     * Passes false for both disable flags, so every editing-stage state keeps the deposit action
     * and stake items enabled.
     */
    sealed class BetArea(
        val isBetSubmittable: Boolean,
        val isError: Boolean,
        shouldShowMakeDeposit: Boolean
    ) : SuperexpressBetInputStateVO(false, false, shouldShowMakeDeposit) {

        data class Ok(
            val limits: String?
        ) : BetArea(isBetSubmittable = true, isError = false, shouldShowMakeDeposit = false)

        object OutcomesNotSelected : BetArea(
            isBetSubmittable = true,
            isError = false,
            shouldShowMakeDeposit = false
        )

        data class StakeIsEmpty(
            val limits: String?
        ) : BetArea(isBetSubmittable = false, isError = false, shouldShowMakeDeposit = false)

        /**
         * This is the only state that shows the make-deposit action.
         */
        object InsufficientFunds : BetArea(
            isBetSubmittable = false,
            isError = true,
            shouldShowMakeDeposit = true
        )

        data class StakeBelowMinimumLimit(
            val minStake: String
        ) : BetArea(isBetSubmittable = false, isError = true, shouldShowMakeDeposit = false)

        data class StakeOverMaximumLimit(
            val maxStake: String
        ) : BetArea(isBetSubmittable = false, isError = true, shouldShowMakeDeposit = false)
    }

    /**
     * The constructor takes no parameters, so all subtypes share the same flags: stake items and
     * deposit stay locked.
     */
    sealed class BetProcess : SuperexpressBetInputStateVO(
        shouldDisableMakeDeposit = true,
        shouldDisableAllStakeItems = true,
        shouldShowMakeDeposit = false
    ) {
        object InProgress : BetProcess()

        data class Success(
            val marker: String
        ) : BetProcess()

        object OutOfLimits : BetProcess()

        object TimeoutViolation : BetProcess()

        object ResultUnknown : BetProcess()

        data class Error(
            val errorData: ErrorData
        ) : BetProcess()
    }

    /**
     * Has the same flags as BetProcess but sits outside it, so a match on BetProcess does not
     * catch it.
     */
    object BetRestricted : SuperexpressBetInputStateVO(
        shouldDisableMakeDeposit = true,
        shouldDisableAllStakeItems = true,
        shouldShowMakeDeposit = false
    )
}
