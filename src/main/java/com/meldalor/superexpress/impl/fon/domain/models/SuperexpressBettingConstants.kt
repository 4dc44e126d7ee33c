/*
 * Outcome codes 1, 2 and 4 are distinct bits, so OR-ed sets stay unambiguous.
 */
package com.meldalor.superexpress.impl.fon.domain.models

object SuperexpressBettingConstants {

    const val BET_1: Int = 1
    const val BET_X: Int = 2
    const val BET_2: Int = 4

    const val DEFAULT_EVENTS_COUNT: Int = 15
}
