/*
 * Models PIN pad keys as a digit, backspace or sign-out; Numeric throws IllegalArgumentException
 * when built with a digit outside 0 to 9.
 */
package com.meldalor.pinsettings.api.domain.data

sealed class PinPadElement {
    data class Numeric(val num: Int) : PinPadElement() {
        init {
            require(num in 0..9) { "Numeric value $num is out of bounds" }
        }
    }

    object Backspace : PinPadElement()
    object SignOut : PinPadElement()
}
