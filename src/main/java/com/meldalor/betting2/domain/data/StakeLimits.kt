/*
 * Checks a stake against optional inclusive bounds, where a null bound accepts anything: with min
 * 10 and max null, 10 passes and 9 fails.
 */
package com.meldalor.betting2.domain.data

import java.math.BigDecimal

data class StakeLimits(
    val min: BigDecimal?,
    val max: BigDecimal?
) {

    fun areSatisfiedBy(value: BigDecimal): Boolean {
        val minValid = min?.let { it <= value } != false
        val maxValid = max?.let { value <= it } != false

        return minValid && maxValid
    }
}
