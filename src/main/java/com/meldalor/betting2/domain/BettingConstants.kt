/*
 * Bounds on how many bets an express or system may hold.
 */
package com.meldalor.betting2.domain

object BettingConstants {
    const val MAX_BETS_IN_EXPRESS = 30
    const val MAX_BETS_IN_SYSTEM = 16
    const val MIN_BETS_IN_EXPRESS = 2
    const val MIN_BETS_IN_SYSTEM = 3
}
