/*
 * Declares one method that receives a BettingHistoryFilterFragment instance for injection.
 */
package com.solrerix.bets.impl.ui.view;

public interface BettingHistoryFilterFragment_GeneratedInjector {
  void injectBettingHistoryFilterFragment(
      BettingHistoryFilterFragment bettingHistoryFilterFragment);
}
