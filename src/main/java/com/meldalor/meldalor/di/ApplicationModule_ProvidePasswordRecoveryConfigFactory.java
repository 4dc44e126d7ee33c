/*
 * Supplies a PasswordRecoveryConfig to the Dagger graph. On each get() call it resolves the app
 * meta info from its provider and hands it to ApplicationModule's providePasswordRecoveryConfig.
 * The static create method builds the factory, and the static provide method does the delegation
 * plus a null check, so both paths yield the same checked result.
 */
package com.meldalor.meldalor.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePasswordRecoveryConfigFactory implements Factory<PasswordRecoveryConfig> {
  private final ApplicationModule module;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public ApplicationModule_ProvidePasswordRecoveryConfigFactory(ApplicationModule module,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public PasswordRecoveryConfig get() {
    return providePasswordRecoveryConfig(module, appMetaInfoProvider.get());
  }

  public static ApplicationModule_ProvidePasswordRecoveryConfigFactory create(
      ApplicationModule module, Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new ApplicationModule_ProvidePasswordRecoveryConfigFactory(module, appMetaInfoProvider);
  }

  public static PasswordRecoveryConfig providePasswordRecoveryConfig(ApplicationModule instance,
      IAppMetaInfo appMetaInfo) {
    // A null from the module method throws NullPointerException here instead of entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordRecoveryConfig(appMetaInfo));
  }
}
