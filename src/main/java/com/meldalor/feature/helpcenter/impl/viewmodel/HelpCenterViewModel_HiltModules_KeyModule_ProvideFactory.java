/*
 * Wraps KeyModule's key string in a stateless Factory, and create always hands back one shared
 * instance.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HelpCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when the holder class is first loaded through create.
     */
    private static final HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
