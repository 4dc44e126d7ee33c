/*
 * Models PIN pad keys as a sealed hierarchy: a digit key limited to 0–9, plus singleton backspace
 * and sign-out keys.
 */
package com.meldalor.pinsettings.domain.data

sealed class PinPadElement {
    data class Numeric(val num: Int) : PinPadElement() {
        init {
            if (num < 0 || num > 9) {
                throw IllegalArgumentException("Numeric value $num is out of bounds")
            }
        }
    }

    object Backspace : PinPadElement()
    object SignOut : PinPadElement()
}
