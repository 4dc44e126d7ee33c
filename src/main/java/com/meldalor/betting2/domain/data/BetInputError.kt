/*
 * Reasons an entered amount is refused: insufficient funds, under a minimum limit, over a maximum
 * limit, or a bonus restriction. The limit cases carry the bound that was crossed.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.sdk.slip_info.model.BonusBetRestriction

import java.math.BigDecimal

sealed class BetInputError {

    abstract val isDelayed: Boolean

    data class InsufficientFunds(override val isDelayed: Boolean) : BetInputError()

    data class UnderMinLimit(
        val minLimit: BigDecimal,
        override val isDelayed: Boolean
    ) : BetInputError()

    data class OverMaxLimit(
        val maxLimit: BigDecimal,
        override val isDelayed: Boolean
    ) : BetInputError()

    data class BonusRestriction(
        val description: BonusBetRestriction
    ) : BetInputError() {
        /**
         * A bonus restriction always reports false here, while the other three cases take
         * isDelayed from the caller.
         */
        override val isDelayed = false
    }
}
