/*
 * Hilt entry point through which the component injects BetsOperationsWithdrawalFragment's fields.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.view;

public interface BetsOperationsWithdrawalFragment_GeneratedInjector {
  void injectBetsOperationsWithdrawalFragment(
      BetsOperationsWithdrawalFragment betsOperationsWithdrawalFragment);
}
