/*
 * Builds the ILocaleManager from a Context, app meta info and the locale settings repository.
 * get() resolves the three providers in declaration order and passes them to provideLocaleManager,
 * which calls ApplicationModule.provideLocaleManager and throws on a null result. ILocaleManager
 * is the type that the date format and device info factories take as input, so whatever the module
 * builds here is what those receive when their bindings are wired to this factory.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.settings.api.repository.ILocaleSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocaleManagerFactory
    implements Factory<ILocaleManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * The settings repository comes from the settings API package; it is resolved only when get()
   * runs.
   */
  private final Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider;

  public ApplicationModule_ProvideLocaleManagerFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.localeSettingsRepositoryProvider = localeSettingsRepositoryProvider;
  }

  @Override
  public ILocaleManager get() {
    return provideLocaleManager(
        module,
        contextProvider.get(),
        appMetaInfoProvider.get(),
        localeSettingsRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideLocaleManagerFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ILocaleSettingsRepository> localeSettingsRepositoryProvider) {
    return new ApplicationModule_ProvideLocaleManagerFactory(
        module, contextProvider, appMetaInfoProvider, localeSettingsRepositoryProvider);
  }

  /**
   * No caching happens here, so repeated calls each lead to a fresh module call.
   */
  public static ILocaleManager provideLocaleManager(
      ApplicationModule instance,
      Context context,
      IAppMetaInfo appMetaInfo,
      ILocaleSettingsRepository localeSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideLocaleManager(context, appMetaInfo, localeSettingsRepository));
  }
}
