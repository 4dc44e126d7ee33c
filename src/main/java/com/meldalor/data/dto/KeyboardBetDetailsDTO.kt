/*
 * Holds a keyboard-entered stake and optional system value; the free-bet variant also carries the
 * free bet's id.
 */
package com.meldalor.data.dto

sealed class KeyboardBetDetailsDTO(val stake: Double, val system: Int?) {

    class RegularBet(stake: Double, system: Int?) : KeyboardBetDetailsDTO(stake, system)

    class FreeBet(val freeBetId: String, stake: Double, system: Int?) : KeyboardBetDetailsDTO(stake, system)

}
