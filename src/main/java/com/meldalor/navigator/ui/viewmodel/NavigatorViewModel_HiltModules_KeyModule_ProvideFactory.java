/*
 * Hands the NavigatorViewModel key string to Dagger through one shared factory instance, which
 * delegates to KeyModule.provide and rejects a null result.
 */
package com.meldalor.navigator.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NavigatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NavigatorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, and it does so once.
   * The factory is therefore built lazily, without explicit locking, and every create() returns
   * the same object.
   */
  private static final class InstanceHolder {
    private static final NavigatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavigatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
