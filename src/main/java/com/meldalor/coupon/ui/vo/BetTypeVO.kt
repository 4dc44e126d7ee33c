/*
 * Models bet type availability: Single is always available, while Express and System each have one
 * available Ok state and unavailable states for too few or too many events.
 */
package com.meldalor.coupon.ui.vo

sealed class BetTypeVO(val isAvailable: Boolean) {

    object Single: BetTypeVO(true)

    sealed class Express(isAvailable: Boolean) : BetTypeVO(isAvailable) {

        object Ok : Express(true)

        object NotEnoughEvents : Express(false)

        object TooManyEvents : Express(false)
    }

    sealed class System(isAvailable: Boolean) : BetTypeVO(isAvailable) {

        data class Ok(val betsInSystem: Int) : System(true)

        object NotEnoughEvents : System(false)

        object TooManyEvents : System(false)
    }
}
