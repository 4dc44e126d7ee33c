/*
 * Supplies AllowedAuthMethodStateToVOMapper objects, which need no dependencies. create() returns
 * a single shared factory kept in a holder class that the JVM initializes on first use. get()
 * builds a new mapper on every call.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

import dagger.internal.Factory;

public final class AllowedAuthMethodStateToVOMapper_Factory implements Factory<AllowedAuthMethodStateToVOMapper> {
  @Override
  public AllowedAuthMethodStateToVOMapper get() {
    return newInstance();
  }

  public static AllowedAuthMethodStateToVOMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllowedAuthMethodStateToVOMapper newInstance() {
    return new AllowedAuthMethodStateToVOMapper();
  }

  private static final class InstanceHolder {
    private static final AllowedAuthMethodStateToVOMapper_Factory INSTANCE = new AllowedAuthMethodStateToVOMapper_Factory();
  }
}
