/*
 * Superexpress defaults: fifteen events, and outcome codes 1, 2 and 4, each a distinct bit.
 */
package com.meldalor.betting2.domain

object SuperexpressBettingConstants {
    const val DEFAULT_EVENTS_COUNT = 15
    const val BET_1 = 1
    const val BET_X = 2
    const val BET_2 = 4
}
