/*
 * Exposes the name string from KeyModule.provide as a Dagger Factory, backed by one shared
 * instance that is created lazily.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentsFavSumsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentsFavSumsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on first access, so the single instance is created on the
    // first create() call, and JVM class initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide fails here, instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(PaymentsFavSumsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentsFavSumsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentsFavSumsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
