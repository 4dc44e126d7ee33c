/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, shared through one lazily created
 * instance.
 */
package com.meldalor.appupdate.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBlockingUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppBlockingUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null; here the module returns a fixed
   * literal, so the check always passes.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppBlockingUpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppBlockingUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppBlockingUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
