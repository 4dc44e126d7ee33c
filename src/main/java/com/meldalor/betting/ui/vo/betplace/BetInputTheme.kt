/*
 * Four singleton themes for the bet input, matching the hint themes by name.
 */
package com.meldalor.betting.ui.vo.betplace

sealed class BetInputTheme {
  object Default : BetInputTheme()
  object FreeBet : BetInputTheme()
  object RiskFreeBet : BetInputTheme()
  object UnsupportedBet : BetInputTheme()
}
