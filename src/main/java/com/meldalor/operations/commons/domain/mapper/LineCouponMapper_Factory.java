/*
 * Supplies LineCouponMapper objects, which need no dependencies. create() returns the one factory
 * held in InstanceHolder, while get() and newInstance() build a new mapper on every call.
 */
package com.meldalor.operations.commons.domain.mapper;

import dagger.internal.Factory;

public final class LineCouponMapper_Factory implements Factory<LineCouponMapper> {
  @Override
  public LineCouponMapper get() {
    return newInstance();
  }

  public static LineCouponMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LineCouponMapper newInstance() {
    return new LineCouponMapper();
  }

  private static final class InstanceHolder {
    private static final LineCouponMapper_Factory INSTANCE = new LineCouponMapper_Factory();
  }
}
