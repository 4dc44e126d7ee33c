/*
 * Dagger module with no bindings of its own; it only includes
 * BetsOperationsWithdrawalViewModelModule.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.di;

@dagger.Module(
  includes =     BetsOperationsWithdrawalViewModelModule.class
)
public final class HiltWrapper_BetsOperationsWithdrawalViewModelModule {
}
