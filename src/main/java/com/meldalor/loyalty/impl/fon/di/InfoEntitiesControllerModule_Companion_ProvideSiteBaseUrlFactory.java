/*
 * Supplies the site base URL string from app features. get() resolves IAppFeatures from the held
 * provider and hands it to the module companion's provideSiteBaseUrl. That result is null-checked
 * before it is returned.
 */
package com.meldalor.loyalty.impl.fon.di;

import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoEntitiesControllerModule_Companion_ProvideSiteBaseUrlFactory implements Factory<String> {
  private final Provider<IAppFeatures> appFeaturesProvider;

  public InfoEntitiesControllerModule_Companion_ProvideSiteBaseUrlFactory(
      Provider<IAppFeatures> appFeaturesProvider) {
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public String get() {
    return provideSiteBaseUrl(appFeaturesProvider.get());
  }

  public static InfoEntitiesControllerModule_Companion_ProvideSiteBaseUrlFactory create(
      Provider<IAppFeatures> appFeaturesProvider) {
    return new InfoEntitiesControllerModule_Companion_ProvideSiteBaseUrlFactory(appFeaturesProvider);
  }

  public static String provideSiteBaseUrl(IAppFeatures appFeatures) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so a
    // missing URL fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(InfoEntitiesControllerModule.Companion.provideSiteBaseUrl(appFeatures));
  }
}
