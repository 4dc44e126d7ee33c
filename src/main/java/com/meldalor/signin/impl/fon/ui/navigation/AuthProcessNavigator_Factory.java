/*
 * create() hands out one shared factory, loaded lazily through its holder class. Its get() builds
 * a fresh AuthProcessNavigator with no arguments on each call.
 */
package com.meldalor.signin.impl.fon.ui.navigation;

import dagger.internal.Factory;

public final class AuthProcessNavigator_Factory implements Factory<AuthProcessNavigator> {
  @Override
  public AuthProcessNavigator get() {
    return newInstance();
  }

  public static AuthProcessNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthProcessNavigator newInstance() {
    return new AuthProcessNavigator();
  }

  private static final class InstanceHolder {
    private static final AuthProcessNavigator_Factory INSTANCE = new AuthProcessNavigator_Factory();
  }
}
