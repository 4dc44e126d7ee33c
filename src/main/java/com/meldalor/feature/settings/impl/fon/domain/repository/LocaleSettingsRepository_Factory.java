/*
 * Builds LocaleSettingsRepository instances for Dagger from a SharedPreferences provider and an
 * IAppMetaInfo provider. get() pulls one value from each provider and hands both to newInstance.
 * newInstance calls the constructor directly and can also be used on its own with values in hand.
 */
package com.meldalor.feature.settings.impl.fon.domain.repository;

import android.content.SharedPreferences;

import com.meldalor.core.api.appinfo.IAppMetaInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleSettingsRepository_Factory implements Factory<LocaleSettingsRepository> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public LocaleSettingsRepository_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.prefsProvider = prefsProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public LocaleSettingsRepository get() {
    // Each call yields a new repository, because this factory keeps no reference to earlier
    // results.
    return newInstance(prefsProvider.get(), appMetaInfoProvider.get());
  }

  public static LocaleSettingsRepository_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new LocaleSettingsRepository_Factory(prefsProvider, appMetaInfoProvider);
  }

  public static LocaleSettingsRepository newInstance(SharedPreferences prefs,
      IAppMetaInfo appMetaInfo) {
    // A constructor call cannot yield null, so no not-null check is made here, unlike the
    // module-based factory.
    return new LocaleSettingsRepository(prefs, appMetaInfo);
  }
}
