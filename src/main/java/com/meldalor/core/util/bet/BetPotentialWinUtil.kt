/*
 * Computes the potential win of a bet slip and returns null when no stake is given. A non-zero
 * system gives a min–max range over every combination of that many coefficients. Otherwise all
 * coefficients are multiplied together for one exact amount, with the stake deducted for a
 * freebet.
 */
package com.meldalor.core.util.bet

import com.meldalor.core.data.bet.BetPotentialWin
import com.meldalor.sdk.slip_info.model.BonusBetType

object BetPotentialWinUtil {

    fun getPotentialWin(coefficients: List<Double>, sum: Double?, system: Int?, bonusBetType: BonusBetType?): BetPotentialWin? {
        if (sum == null) {
            return null
        }

        if (system != null && system != 0) {
            val (fromWin, toWin) = calculateSystemMinMaxWin(coefficients, system, sum)
            return BetPotentialWin.Range(fromWin, toWin)
        }

        // A product of 1.0 or less returns null, and an empty list gives 1.0. Coefficients 1.5 and
        // 2.0 with sum 10 give 30.0, or 20.0 when the bonus type is FREEBET.
        val totalCoef = coefficients.fold(1.0) { acc, coef -> acc * coef }.takeIf { it > 1.0 } ?: return null
        val sumFreebet: Double = if (bonusBetType == BonusBetType.FREEBET) { sum } else 0.0
        val potentialWin = (sum * totalCoef) - sumFreebet
        return BetPotentialWin.Exact(potentialWin)
    }

    private fun calculateSystemMinMaxWin(
        coefficients: List<Double>,
        system: Int,
        sum: Double
    ): Pair<Double, Double> {
        if (coefficients.isEmpty()) {
            return 0.0 to 0.0
        }

        val options = mutableListOf<Double>()
        buildOptionsCoefficients(coefficients, system, result = options)

        // The stake is split evenly across the combinations. min keeps the smallest single win,
        // with 0.0 treated as unset, and max adds up every win. For coefficients 2, 3, 4 with
        // system 2 and sum 10, the options are 6, 8 and 12, so min is 20 and max is about 86.67.
        val sumPerOption = sum / options.size
        var min = 0.0
        var max = 0.0
        options.forEach {
            val win = sumPerOption * it
            if (win < min || min == 0.0) {
                min = win
            }
            max += win
        }
        return min to max
    }

    private fun buildOptionsCoefficients(
        coefficients: List<Double>,
        system: Int,
        startPosition: Int = 0,
        currentCoefficient: Double = 1.0,
        result: MutableList<Double>
    ) {
        // Picks system coefficients from startPosition onward and appends each product to result.
        // It stops once fewer than system coefficients remain. At system 1 it adds the current
        // pick and steps to the next position instead of looping.
        if (startPosition + system > coefficients.size) {
            return
        }

        if (system == 1) {
            result.add(currentCoefficient * coefficients[startPosition])
            buildOptionsCoefficients(coefficients, system, startPosition + 1, currentCoefficient, result)
        } else {
            for (i in startPosition until coefficients.size) {
                if (i + system > coefficients.size) {
                    break
                }
                buildOptionsCoefficients(
                    coefficients,
                    system - 1,
                    i + 1,
                    currentCoefficient * coefficients[i],
                    result
                )
            }
        }
    }
}
