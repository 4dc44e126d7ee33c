/*
 * Dagger factory for SplashLauncher, which needs no dependencies, so one lazily created shared
 * factory serves every caller while each get builds a new launcher.
 */
package com.meldalor.splash.commons.fon.ui;

import dagger.internal.Factory;

public final class SplashLauncher_Factory implements Factory<SplashLauncher> {
  @Override
  public SplashLauncher get() {
    return newInstance();
  }

  public static SplashLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashLauncher newInstance() {
    return new SplashLauncher();
  }

  private static final class InstanceHolder {
    private static final SplashLauncher_Factory INSTANCE = new SplashLauncher_Factory();
  }
}
