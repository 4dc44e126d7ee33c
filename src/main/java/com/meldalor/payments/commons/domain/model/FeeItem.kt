/*
 * A fee is either a fixed amount or a percentage.
 */
package com.meldalor.payments.commons.domain.model

sealed class FeeItem {
    data class Fixed(val amount: Double, val currency: String?) : FeeItem() {
        /**
         * There is no separator: 5.0 with USD renders 5.0USD, and a null currency renders 5.0null.
         */
        override fun toString() = "$amount$currency"
    }

    data class Percent(val amount: Double) : FeeItem() {
        override fun toString() = "$amount%"
    }
}
