/*
 * Closed set of visual themes a shown bet hint can carry.
 */
package com.meldalor.betting.ui.vo.betplace

sealed class BetHintTheme {
  object Default : BetHintTheme()
  object FreeBet : BetHintTheme()
  object RiskFreeBet : BetHintTheme()
  object UnsupportedBet : BetHintTheme()
}
