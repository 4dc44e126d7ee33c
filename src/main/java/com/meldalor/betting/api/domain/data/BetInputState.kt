/*
 * Models the states of a bet input flow as a closed hierarchy: betting blocked by the coupon, an
 * editable input form, or a bet placement in progress or finished, so a `when` over it can be
 * exhaustive.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.quotes.api.domain.BetPotentialWin
import com.meldalor.tax.api.domain.data.BetTaxInfoState
import java.math.BigDecimal

sealed class BetInputState {
    sealed class BettingDisallowed : BetInputState() {
        data class CouponStateViolation(
            val violation: BettingDisallowedState.CouponStateViolation,
            val asBetAttemptResult: Boolean
        ) : BettingDisallowed()

        data class CouponCountViolation(
            val violation: BettingDisallowedState.CouponItemsCountViolation,
            val asBetAttemptResult: Boolean
        ) : BettingDisallowed()

        data class CouponRestricted(val restriction: CouponRestriction) : BettingDisallowed()

        data class CouponUpdateError(val errorData: IErrorData) : BettingDisallowed()
    }

    /**
     * Stake, potential win, limits and error are each nullable, so this state can exist before any
     * stake is entered; limits accept only the Permissive kind of StakeLimits.
     */
    data class Input(
        val fracSize: Int,
        val currency: ICurrency,
        val stake: BigDecimal?,
        val potentialWinAmount: BetPotentialWin?,
        val betInputSource: BetInputSource,
        val limits: StakeLimits.Permissive?,
        val error: BetInputError?,
        val taxInfoState: BetTaxInfoState
    ) : BetInputState()

    sealed class BetProcess : BetInputState() {
        data class BetInProgress(val betDelayMillis: Long?) : BetProcess()

        data class BetSuccess(val isFastBet: Boolean) : BetProcess()

        /**
         * Amounts here are Double, unlike the BigDecimal stake of Input, and any of them may be
         * null.
         */
        data class StakeOutOfLimits(
            val stake: Double?,
            val minStake: Double?,
            val maxStake: Double?
        ) : BetProcess()

        object TimeoutViolation : BetProcess()

        object ResultUnknown : BetProcess()

        /**
         * The coupon error is optional and is carried alongside the main error.
         */
        data class BetError(val errorData: IErrorData, val couponErrorData: IErrorData?) : BetProcess()

        data class InsufficientFunds(val errorData: IErrorData) : BetProcess()
    }
}
