/*
 * Supplies HistoryCouponDetailsViewFactory instances for Dagger. The factory has no inputs, so
 * create returns one shared instance, while get builds a new view factory on each call.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
public final class HistoryCouponDetailsViewFactory_Factory implements Factory<HistoryCouponDetailsViewFactory> {
  @Override
  public HistoryCouponDetailsViewFactory get() {
    return newInstance();
  }

  public static HistoryCouponDetailsViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryCouponDetailsViewFactory newInstance() {
    return new HistoryCouponDetailsViewFactory();
  }

  /**
   * The nested holder class creates INSTANCE the first time create touches it, relying on the
   * JVM's class initialisation to make exactly one.
   */
  private static final class InstanceHolder {
    private static final HistoryCouponDetailsViewFactory_Factory INSTANCE = new HistoryCouponDetailsViewFactory_Factory();
  }
}
