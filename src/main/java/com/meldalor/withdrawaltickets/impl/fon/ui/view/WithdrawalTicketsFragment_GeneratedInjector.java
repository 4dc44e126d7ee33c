/*
 * Declares the single method that injects a WithdrawalTicketsFragment's fields.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view;

public interface WithdrawalTicketsFragment_GeneratedInjector {
  void injectWithdrawalTicketsFragment(WithdrawalTicketsFragment withdrawalTicketsFragment);
}
