/*
 * Creates TaxInfoProvider through its no-argument constructor. The factory holds no state, so
 * create() hands back one shared instance from InstanceHolder, while each get() builds a new
 * TaxInfoProvider.
 */
package com.meldalor.tax.impl.fon.bycykzru.domain.provider;

import dagger.internal.Factory;

public final class TaxInfoProvider_Factory implements Factory<TaxInfoProvider> {
  @Override
  public TaxInfoProvider get() {
    return newInstance();
  }

  public static TaxInfoProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxInfoProvider newInstance() {
    return new TaxInfoProvider();
  }

  private static final class InstanceHolder {
    private static final TaxInfoProvider_Factory INSTANCE = new TaxInfoProvider_Factory();
  }
}
