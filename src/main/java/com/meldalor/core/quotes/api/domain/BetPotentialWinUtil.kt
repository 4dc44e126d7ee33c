/*
 * Computes a bet's potential win as stake times coefficient, either for a single coupon
 * coefficient or for the product of several, and returns null when the inputs are missing. For a
 * FREE_BET bonus the stake is subtracted from the payout. Each result is wrapped in
 * BetPotentialWin.Exact, which carries the quote-change mode used when formatting.
 */
package com.meldalor.core.quotes.api.domain

import com.solrerix.core.common.ext.asCoefficient
import com.solrerix.domain.bonuses.model.FreeBetKind
import java.math.BigDecimal

object BetPotentialWinUtil {

    fun getPotentialWinForCoupon(
            coefficient: BigDecimal?,
            sum: BigDecimal?,
            applyChangesType: ApplyQuotesChangesType? = null,
            bonusBetType: FreeBetKind?
    ) : BetPotentialWin? {
        return if (sum != null && coefficient != null) {
            // Example: sum 10 and coefficient 2.5 give 25, or 15 with FREE_BET.
            val finalSumReducer = if (bonusBetType == FreeBetKind.FREE_BET) sum else BigDecimal.ZERO
            val potentialWin = (sum * coefficient).minus(finalSumReducer)
            BetPotentialWin.Exact(potentialWin, applyChangesType)
        } else {
            null
        }
    }

    fun getPotentialWin(
            coefficients: List<BigDecimal>,
            sum: BigDecimal?,
            applyChangesType: ApplyQuotesChangesType? = null,
            bonusBetType: FreeBetKind?
    ) : BetPotentialWin? {
        return if (sum != null) {
            // Multiplies all coefficients starting from 1, so [1.5, 2.0] gives 3.0; an empty list
            // stays at 1 and, like any product not above 1, yields null.
            val totalK = coefficients.fold(1.0.toBigDecimal()) { acc, k -> acc * k }.let {
                if (it > 1.0.toBigDecimal()) {
                    it
                } else {
                    null
                }
            }
            // Calculating potential win
            val coefficient = totalK?.let { it.asCoefficient() }
            if (coefficient != null) {
                val finalSumReducer = if (bonusBetType == FreeBetKind.FREE_BET) sum else BigDecimal.ZERO
                val potentialWin = (sum * coefficient).minus(finalSumReducer)
                BetPotentialWin.Exact(potentialWin, applyChangesType)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Throws IllegalArgumentException for an empty iterable instead of returning 1.
     */
    private fun product(coefficients: Iterable<BigDecimal>): BigDecimal {
        require(coefficients.iterator().hasNext()) { "Product of empty collection is not defined" }
        var product = BigDecimal.ONE
        coefficients.forEach { product *= it }
        return product
    }

}
