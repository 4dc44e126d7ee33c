/*
 * Supplies the static URL string from app features. get() resolves IAppFeatures and delegates to
 * the module companion's provideStaticUrl, whose result is null-checked before it is returned.
 */
package com.meldalor.loyalty.impl.fon.di;

import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoEntitiesControllerModule_Companion_ProvideStaticUrlFactory implements Factory<String> {
  private final Provider<IAppFeatures> appFeaturesProvider;

  public InfoEntitiesControllerModule_Companion_ProvideStaticUrlFactory(
      Provider<IAppFeatures> appFeaturesProvider) {
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public String get() {
    return provideStaticUrl(appFeaturesProvider.get());
  }

  public static InfoEntitiesControllerModule_Companion_ProvideStaticUrlFactory create(
      Provider<IAppFeatures> appFeaturesProvider) {
    return new InfoEntitiesControllerModule_Companion_ProvideStaticUrlFactory(appFeaturesProvider);
  }

  public static String provideStaticUrl(IAppFeatures appFeatures) {
    // A null from the companion raises a NullPointerException here, so consumers of this binding
    // never receive a null URL.
    return Preconditions.checkNotNullFromProvides(InfoEntitiesControllerModule.Companion.provideStaticUrl(appFeatures));
  }
}
