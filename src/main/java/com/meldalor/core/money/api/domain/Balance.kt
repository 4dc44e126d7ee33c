/*
 * Models a balance that is either unavailable or available, wrapping the main value and optional
 * sport bonus, casino bonus and on-hold values as Amounts in one currency.
 */
package com.meldalor.core.money.api.domain

import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal

sealed class Balance {
    object Unavailable: Balance()
    data class Available(
            private val monetaryValue: BigDecimal,
            private val sportBonusValue: BigDecimal?,
            private val casinoBonusValue: BigDecimal?,
            private val onHoldValue: BigDecimal?,
            val currency: ICurrency
    ): Balance() {
        val monetary = Amount(monetaryValue, currency)
        val sportBonus = sportBonusValue?.let { Amount(it, currency) }
        val casinoBonus = casinoBonusValue?.let { Amount(it, currency) }
        val onHold
            get() = onHoldValue?.let { Amount(it, currency) }

        /**
         * Main value plus sport bonus when present, e.g. 100 + 20 gives 120; otherwise the main
         * value alone.
         */
        val totalSport: Amount
            get() = if (sportBonusValue != null) {
                        Amount(monetaryValue.add(sportBonusValue), currency)
                    } else {
                        Amount(monetaryValue, currency)
                    }
    }
}
