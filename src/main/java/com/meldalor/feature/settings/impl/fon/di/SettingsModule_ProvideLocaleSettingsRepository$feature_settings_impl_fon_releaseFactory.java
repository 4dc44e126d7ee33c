/*
 * Supplies an ILocaleSettingsRepository to Dagger by delegating to a method on a SettingsModule
 * instance. The factory holds the module and two providers. Each get() call resolves a Context and
 * an IAppMetaInfo, then passes them to the static helper, which calls the module method and
 * rejects a null result. The constructor and create() build the same object, so callers may use
 * either.
 */
package com.meldalor.feature.settings.impl.fon.di;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.settings.api.repository.ILocaleSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideLocaleSettingsRepository$feature_settings_impl_fon_releaseFactory implements Factory<ILocaleSettingsRepository> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public SettingsModule_ProvideLocaleSettingsRepository$feature_settings_impl_fon_releaseFactory(
      SettingsModule module, Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public ILocaleSettingsRepository get() {
    // Nothing is cached here: every get() asks both providers for a value again and calls the
    // module method again.
    return provideLocaleSettingsRepository$feature_settings_impl_fon_release(module, contextProvider.get(), appMetaInfoProvider.get());
  }

  public static SettingsModule_ProvideLocaleSettingsRepository$feature_settings_impl_fon_releaseFactory create(
      SettingsModule module, Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new SettingsModule_ProvideLocaleSettingsRepository$feature_settings_impl_fon_releaseFactory(module, contextProvider, appMetaInfoProvider);
  }

  /**
   * Static so the module method can be invoked with values already in hand, without building a
   * factory or any providers.
   */
  public static ILocaleSettingsRepository provideLocaleSettingsRepository$feature_settings_impl_fon_release(
      SettingsModule instance, Context context, IAppMetaInfo appMetaInfo) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches whatever asked for one.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleSettingsRepository$feature_settings_impl_fon_release(context, appMetaInfo));
  }
}
