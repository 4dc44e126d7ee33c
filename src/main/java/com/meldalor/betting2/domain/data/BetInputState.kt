/*
 * Models every state of the bet input as one sealed hierarchy, so a `when` over it must cover
 * three branches: editable `Input`, the two `BettingDisallowed` violations, and the `BetProcess`
 * stages of placing a bet. `Input` bundles `fracSize`, currency, source and the nullable stake,
 * potential win, limits and error, any of which may be absent.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.core.currency.ICurrency
import com.meldalor.core.data.bet.BetPotentialWin
import com.meldalor.data.wrapper.ErrorData
import java.math.BigDecimal

sealed class BetInputState {
    data class Input(
        val fracSize: Int,
        val currency: ICurrency,
        val stake: BigDecimal?,
        val potentialWinAmount: BetPotentialWin?,
        val betInputSource: BetInputSource,
        val limits: StakeLimits?,
        val error: BetInputError?
    ) : BetInputState()

    sealed class BettingDisallowed : BetInputState() {
        data class CouponStateViolation(
            val violation: BettingDisallowedState.CouponStateViolation,
            val asBetAttemptResult : Boolean
        ) : BettingDisallowed()
        data class CouponCountViolation(
            val violation: BettingDisallowedState.CouponItemsCountViolation,
            val asBetAttemptResult : Boolean
        ) : BettingDisallowed()
    }

    sealed class BetProcess : BetInputState() {
        object BetInProgress : BetProcess()
        object BetSuccess : BetProcess()
        object StakeOutOfLimits : BetProcess()
        object TimeoutViolation : BetProcess()
        object ResultUnknown : BetProcess()
        /**
         * `BetError` is the only `BetProcess` case that carries data; the others are singletons,
         * so code matches them with `is` or by identity.
         */
        data class BetError(val errorData: ErrorData) : BetProcess()
    }
}
