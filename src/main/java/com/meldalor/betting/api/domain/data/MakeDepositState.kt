/*
 * Deposit state is either unauthorized, carrying no data, or authorized, carrying balances,
 * currency and display flags.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal

sealed class MakeDepositState {
    /**
     * Singleton case with no balances or currency.
     */
    object Unauthorized : MakeDepositState()
    /**
     * Both balances may be null, and each has its own highlight flag.
     */
    data class Authorized(
        val monetaryBalance: BigDecimal?,
        val bonusBalance: BigDecimal?,
        val fracSize: Int,
        val currency: ICurrency,
        val isMonetaryBalanceHighlighted: Boolean,
        val isBonusBalanceHighlighted: Boolean,
        val isAvailable: Boolean
    ) : MakeDepositState()
}
