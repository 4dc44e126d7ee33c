/*
 * Supplies a SettingsHandle by passing a FonProvider to SettingsHandleModule.provideHandle.
 * Nothing is cached in this class, so every get() resolves the FonProvider again and invokes the
 * module again.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SettingsHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsHandleModule_ProvideHandleFactory implements Factory<SettingsHandle> {
  private final SettingsHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public SettingsHandleModule_ProvideHandleFactory(
      SettingsHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public SettingsHandle get() {
    // Deferring the FonProvider lookup to this point means constructing the factory does not
    // require a FonProvider yet.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static SettingsHandleModule_ProvideHandleFactory create(
      SettingsHandleModule module, Provider<FonProvider> fonProvider) {
    return new SettingsHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static SettingsHandle proxyProvideHandle(
      SettingsHandleModule instance, FonProvider fonProvider) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
