/*
 * Creates PromoCodeResultMapper for Dagger. The mapper takes no dependencies, so the factory is
 * stateless and create() reuses one lazily created instance.
 */
package com.solrerix.ui.bonuses.impl.main.mapper;

import dagger.internal.Factory;

public final class PromoCodeResultMapper_Factory implements Factory<PromoCodeResultMapper> {
  @Override
  public PromoCodeResultMapper get() {
    // Only the factory is shared; each get() builds a new mapper.
    return newInstance();
  }

  public static PromoCodeResultMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromoCodeResultMapper newInstance() {
    return new PromoCodeResultMapper();
  }

  private static final class InstanceHolder {
    private static final PromoCodeResultMapper_Factory INSTANCE = new PromoCodeResultMapper_Factory();
  }
}
