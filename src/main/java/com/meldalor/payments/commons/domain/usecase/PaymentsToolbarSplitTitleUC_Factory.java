/*
 * Supplies PaymentsToolbarSplitTitleUC, which takes no dependencies, so each get builds a new one
 * with the no-argument constructor.
 */
package com.meldalor.payments.commons.domain.usecase;

import dagger.internal.Factory;

public final class PaymentsToolbarSplitTitleUC_Factory implements Factory<PaymentsToolbarSplitTitleUC> {
  @Override
  public PaymentsToolbarSplitTitleUC get() {
    return newInstance();
  }

  public static PaymentsToolbarSplitTitleUC_Factory create() {
    // Every caller receives the same factory object, since it holds no per-call state.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsToolbarSplitTitleUC newInstance() {
    return new PaymentsToolbarSplitTitleUC();
  }

  /**
   * Holds the single factory instance; the JVM initializes it on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PaymentsToolbarSplitTitleUC_Factory INSTANCE = new PaymentsToolbarSplitTitleUC_Factory();
  }
}
