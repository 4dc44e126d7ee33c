/*
 * Two success states that tell regular single bets from regular non-single ones.
 */
package com.meldalor.betting.ui.vo.betplace

sealed class BetSuccessStateVO {
  object RegularSingleBet: BetSuccessStateVO()
  object RegularNonSingleBet: BetSuccessStateVO()
}
