/*
 * Models a potential win as either an exact amount or a from–to range, each formatting itself
 * through an ICurrencyFormatter with HALF_UP rounding into a plain IStringVO.
 */
package com.meldalor.core.quotes.api.domain

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import java.math.BigDecimal
import java.math.RoundingMode

sealed class BetPotentialWin {

    data class Exact(val value: BigDecimal, private val applyChangesType: ApplyQuotesChangesType?) : BetPotentialWin() {

        override fun format(currencyFormatter: ICurrencyFormatter): IStringVO {
            val potentialWinFormatted = currencyFormatter.format(value, roundingMode = RoundingMode.HALF_UP)
            // A trailing plus shows that only upward quote changes are accepted; ALL, NONE and
            // null print the bare amount.
            return if (applyChangesType == ApplyQuotesChangesType.UP) {
                IStringVO.Plain("$potentialWinFormatted+")
            } else {
                IStringVO.Plain(potentialWinFormatted)
            }
        }
    }

    data class Range(val valueFrom: BigDecimal, val valueTo: BigDecimal) : BetPotentialWin() {

        override fun format(currencyFormatter: ICurrencyFormatter): IStringVO {
            val from = currencyFormatter.format(valueFrom, roundingMode = RoundingMode.HALF_UP)
            val to = currencyFormatter.format(valueTo, roundingMode = RoundingMode.HALF_UP)
            // Joins both bounds with an en dash padded by non-breaking spaces, so the range does
            // not wrap.
            return IStringVO.Plain("$from\u00A0\u2013\u00A0$to")
        }
    }

    abstract fun format(currencyFormatter: ICurrencyFormatter): IStringVO
}
