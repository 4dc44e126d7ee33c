/*
 * Declares the single entry point that injects a FullCouponHistoryFragment's dependencies.
 */
package com.meldalor.history.impl.ui.view;

public interface FullCouponHistoryFragment_GeneratedInjector {
  void injectFullCouponHistoryFragment(FullCouponHistoryFragment fullCouponHistoryFragment);
}
