/*
 * Declares the single method that injects a WithdrawalTicketFragment's fields.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.view;

public interface WithdrawalTicketFragment_GeneratedInjector {
  void injectWithdrawalTicketFragment(WithdrawalTicketFragment withdrawalTicketFragment);
}
