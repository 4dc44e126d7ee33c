/*
 * Holds the selection and cart flags for one quote, with both flags false by default.
 */
package com.meldalor.betting.domain.data

data class QuoteState(val isSelected: Boolean, val isInCart: Boolean) {

    companion object {
        fun default() = QuoteState(isSelected = false, isInCart = false)
    }
}
