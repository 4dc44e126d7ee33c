/*
 * Promo code entry shows as an input or a button, each with a focus flag and an optional code, or
 * it is hidden.
 */
package com.solrerix.ui.bonuses.impl.main.data.promocode

sealed class EnterPromoCodeState {
    data class Input(
        val requestFocus: Boolean,
        val promocode: String?,
    ) : EnterPromoCodeState()

    data class Button(
        val requestFocus: Boolean,
        val promocode: String?,
    ) : EnterPromoCodeState()

    object Hidden : EnterPromoCodeState()
}
