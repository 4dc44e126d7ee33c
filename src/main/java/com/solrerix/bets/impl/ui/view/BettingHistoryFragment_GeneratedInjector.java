/*
 * Declares one method that receives a BettingHistoryFragment instance for injection.
 */
package com.solrerix.bets.impl.ui.view;

public interface BettingHistoryFragment_GeneratedInjector {
  void injectBettingHistoryFragment(BettingHistoryFragment bettingHistoryFragment);
}
