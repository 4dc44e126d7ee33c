/*
 * Holds optional lower and upper money bounds in one currency and checks amounts against them.
 * validate returns a separate flag for each bound, so a caller can tell which side failed.
 */
package com.meldalor.core.money.api.domain

import com.meldalor.core.currency.api.domain.ICurrency
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class Limits(
    val min: BigDecimal?,
    val max: BigDecimal?,
    val currency: ICurrency,
) : Serializable {

    class Validation(val isMinSatisfied: Boolean, val isMaxSatisfied: Boolean) {

        val isSatisfied get() = isMinSatisfied && isMaxSatisfied
    }

    fun validate(amount: Amount) = validate(amount.value, amount.currency)

    fun validate(value: BigDecimal?, currency: ICurrency): Validation {
        // A currency mismatch throws IllegalArgumentException instead of comparing.
        require(currency == this.currency) {
            "Currencies do not match: ${this.currency.currencyCode} != ${currency.currencyCode}"
        }
        // A missing value fails both bounds, while a missing bound always passes.
        if (value == null) return Validation(false, false)
        val min = min
        val max = max
        // Each bound is first rescaled to the value's scale with HALF_DOWN. For example, a min of
        // 10.005 checked against 10.00 becomes 10.00 and passes.
        return Validation(
            min?.let { value >= it.setScale(value.scale(), RoundingMode.HALF_DOWN) } ?: true,
            max?.let { value <= it.setScale(value.scale(), RoundingMode.HALF_DOWN) } ?: true
        )
    }

    override fun equals(other: Any?): Boolean {
        return (other as? Limits)?.let { min == it.min && max == it.max } ?: false
    }

    override fun hashCode(): Int {
        var result = min?.hashCode() ?: 0
        result = 31 * result + (max?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "LimitsVO(min=$min, max=$max, currency=$currency)"
}
