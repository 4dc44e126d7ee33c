/*
 * Builds the IAppVariantScreenRegister binding by taking a content repository, app meta info and
 * app features from three Dagger providers and passing them to
 * RuVariantScreenRegisterModule.INSTANCE. Going through create and then get ends in the same
 * module call as calling the static provideAppVariantScreenRegister directly.
 */
package com.meldalor.navigator.impl.ru.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.navigation.commons.IAppVariantScreenRegister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RuVariantScreenRegisterModule_ProvideAppVariantScreenRegisterFactory implements Factory<IAppVariantScreenRegister> {
  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public RuVariantScreenRegisterModule_ProvideAppVariantScreenRegisterFactory(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IAppVariantScreenRegister get() {
    // Each call resolves all three providers again, left to right, and asks the module again.
    // Whether calls share one register depends on the module and on how the providers are scoped,
    // not on this factory.
    return provideAppVariantScreenRegister(contentRepositoryProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get());
  }

  public static RuVariantScreenRegisterModule_ProvideAppVariantScreenRegisterFactory create(
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider) {
    return new RuVariantScreenRegisterModule_ProvideAppVariantScreenRegisterFactory(contentRepositoryProvider, appMetaInfoProvider, appFeaturesProvider);
  }

  public static IAppVariantScreenRegister provideAppVariantScreenRegister(
      IContentRepositoryRx contentRepository, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing register fails here and not later where it is used.
    return Preconditions.checkNotNullFromProvides(RuVariantScreenRegisterModule.INSTANCE.provideAppVariantScreenRegister(contentRepository, appMetaInfo, appFeatures));
  }
}
