/*
 * Supplies GetNeedToLogOutUC objects to Dagger. One shared factory object, obtained through
 * create(), builds a new use case on every get() call by calling the no-argument constructor.
 */
package com.meldalor.availabilityperiods.impl.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNeedToLogOutUC_Factory implements Factory<GetNeedToLogOutUC> {
  @Override
  public GetNeedToLogOutUC get() {
    return newInstance();
  }

  public static GetNeedToLogOutUC_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetNeedToLogOutUC newInstance() {
    return new GetNeedToLogOutUC();
  }

  private static final class InstanceHolder {
    private static final GetNeedToLogOutUC_Factory INSTANCE = new GetNeedToLogOutUC_Factory();
  }
}
