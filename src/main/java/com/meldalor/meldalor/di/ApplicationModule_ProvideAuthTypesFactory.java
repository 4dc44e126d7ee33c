/*
 * Produces SignInAuthTypes from app meta info: get() resolves an IAppMetaInfo and the static
 * helper hands it to ApplicationModule.provideAuthTypes, throwing if the module returns null.
 */
package com.meldalor.meldalor.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.signin.api.domain.SignInAuthTypes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthTypesFactory implements Factory<SignInAuthTypes> {
  private final ApplicationModule module;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public ApplicationModule_ProvideAuthTypesFactory(
      ApplicationModule module, Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public SignInAuthTypes get() {
    return provideAuthTypes(module, appMetaInfoProvider.get());
  }

  public static ApplicationModule_ProvideAuthTypesFactory create(
      ApplicationModule module, Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new ApplicationModule_ProvideAuthTypesFactory(module, appMetaInfoProvider);
  }

  /**
   * Usable without a factory instance; the result depends only on the module and the given meta
   * info, and nothing is cached here, so each call reaches the module method again.
   */
  public static SignInAuthTypes provideAuthTypes(
      ApplicationModule instance, IAppMetaInfo appMetaInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTypes(appMetaInfo));
  }
}
