/*
 * Four singleton bet input themes, so a when over them can be exhaustive.
 */
package com.meldalor.betting.api.domain.data

sealed class BetInputTheme {
    object Default      : BetInputTheme()
    object FreeBet      : BetInputTheme()
    object RiskFreeBet  : BetInputTheme()
    object UnsupportedBet: BetInputTheme()
}
