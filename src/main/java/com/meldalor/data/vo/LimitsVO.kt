/*
 * Holds optional lower and upper bounds in one currency and checks amounts against them, reporting
 * each bound separately so callers can tell which side failed.
 */
package com.meldalor.data.vo

import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount

import java.io.Serializable
import java.math.BigDecimal

class LimitsVO(
    val min: BigDecimal?,
    val max: BigDecimal?,
    val currency: ICurrency
) : Serializable {

    fun validate(amount: Amount): Validation = validate(amount.value, amount.currency)

    /**
     * Throws IllegalArgumentException when the currencies differ. A null value fails both bounds,
     * while a null bound always passes; for example min=10, max=null and value=5 give min false
     * and max true.
     */
    fun validate(value: BigDecimal?, currency: ICurrency): Validation {
        require(currency == this.currency) { "Currencies do not match: ${this.currency.currencyCode} != ${currency.currencyCode}" }
        return if (value == null) Validation(false, false)
        else Validation(
            isMinSatisfied = min == null || value >= min,
            isMaxSatisfied = max == null || value <= max
        )
    }

    /**
     * Equality and the hash use only min and max, so the currency is ignored when comparing.
     */
    override fun equals(other: Any?): Boolean =
        (other as? LimitsVO)?.let { min == it.min && max == it.max } ?: false

    override fun hashCode(): Int {
        var result = min?.hashCode() ?: 0
        result = 31 * result + (max?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LimitsVO(min=$min, max=$max, currency=$currency)"

    class Validation(
        val isMinSatisfied: Boolean,
        val isMaxSatisfied: Boolean
    ) {
        val isSatisfied: Boolean get() = isMinSatisfied && isMaxSatisfied
    }
}
