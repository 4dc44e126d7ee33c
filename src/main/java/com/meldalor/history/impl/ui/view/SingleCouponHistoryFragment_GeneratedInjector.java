/*
 * Declares the single entry point that injects a SingleCouponHistoryFragment's dependencies.
 */
package com.meldalor.history.impl.ui.view;

public interface SingleCouponHistoryFragment_GeneratedInjector {
  void injectSingleCouponHistoryFragment(SingleCouponHistoryFragment singleCouponHistoryFragment);
}
