/*
 * Models a potential win as one exact amount or a range, and formats either into a StringVO,
 * rounding each amount half-up through the given CurrencyFormatter.
 */
package com.meldalor.core.data.bet

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import java.math.RoundingMode

sealed class BetPotentialWin {

    abstract fun format(currencyFormatter: CurrencyFormatter): StringVO

    data class Exact(val value: Double) : BetPotentialWin() {

        override fun format(currencyFormatter: CurrencyFormatter): StringVO {
            return StringVO.Plain(currencyFormatter.format(value, roundingMode = RoundingMode.HALF_UP))
        }
    }

    data class Range(val valueFrom: Double, val valueTo: Double) : BetPotentialWin() {

        override fun format(currencyFormatter: CurrencyFormatter): StringVO {
            // Both ends are formatted separately and passed as arguments to the range string
            // resource, lower bound first.
            return StringVO.Resource(
                R.string.bet_potential_win_range,
                currencyFormatter.format(valueFrom, roundingMode = RoundingMode.HALF_UP),
                currencyFormatter.format(valueTo, roundingMode = RoundingMode.HALF_UP)
            )
        }
    }
}
