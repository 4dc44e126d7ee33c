/*
 * Holds the minimum and maximum bet counts allowed for express and system bets.
 */
package com.meldalor.betting.api

object BettingConstants {
    const val MIN_BETS_IN_EXPRESS = 2
    const val MAX_BETS_IN_EXPRESS = 30
    const val MIN_BETS_IN_SYSTEM = 3
    const val MAX_BETS_IN_SYSTEM = 16
}
