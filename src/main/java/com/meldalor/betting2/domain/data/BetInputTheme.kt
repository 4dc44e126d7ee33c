/*
 * A closed set of four singleton themes that bet input can take.
 */
package com.meldalor.betting2.domain.data

sealed class BetInputTheme {
    object Default : BetInputTheme()
    object FreeBet : BetInputTheme()
    object RiskFreeBet : BetInputTheme()
    object UnsupportedBet : BetInputTheme()
}
