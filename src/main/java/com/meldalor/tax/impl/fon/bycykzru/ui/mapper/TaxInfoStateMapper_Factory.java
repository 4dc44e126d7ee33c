/*
 * Creates TaxInfoStateMapper through its no-argument constructor; create() returns a single
 * shared, stateless factory from InstanceHolder, and each get() call yields a new mapper.
 */
package com.meldalor.tax.impl.fon.bycykzru.ui.mapper;

import dagger.internal.Factory;

public final class TaxInfoStateMapper_Factory implements Factory<TaxInfoStateMapper> {
  @Override
  public TaxInfoStateMapper get() {
    return newInstance();
  }

  public static TaxInfoStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxInfoStateMapper newInstance() {
    return new TaxInfoStateMapper();
  }

  private static final class InstanceHolder {
    private static final TaxInfoStateMapper_Factory INSTANCE = new TaxInfoStateMapper_Factory();
  }
}
