/*
 * Supplies the BetOnboardingViewModel key string as a Factory. create always returns one shared
 * instance, held by a nested class that is initialised on first use.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BetOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BetOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Rejects a null result from KeyModule.provide; for the constant string it returns, the check
  // always passes.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BetOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BetOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BetOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
