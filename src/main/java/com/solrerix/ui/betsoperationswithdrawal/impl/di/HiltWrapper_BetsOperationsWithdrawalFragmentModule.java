/*
 * Dagger module with no bindings of its own; it only includes
 * BetsOperationsWithdrawalFragmentModule.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.di;

@dagger.Module(
  includes =     BetsOperationsWithdrawalFragmentModule.class
)
public final class HiltWrapper_BetsOperationsWithdrawalFragmentModule {
}
