/*
 * Creates a ScreenByTypeHelper by passing app features and a tablet flag to the module's
 * provideScreenByTypeHelper method. Both values are read from providers on each get call.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings;

import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositSettingsModule_ProvideScreenByTypeHelperFactory implements Factory<ScreenByTypeHelper> {
  private final DepositSettingsModule module;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * The tablet flag arrives boxed as a Boolean from the graph but is taken as a primitive boolean
   * by the proxy.
   */
  private final Provider<Boolean> isTabletProvider;

  public DepositSettingsModule_ProvideScreenByTypeHelperFactory(DepositSettingsModule module,
      Provider<AppFeatures> appFeaturesProvider, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.appFeaturesProvider = appFeaturesProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public ScreenByTypeHelper get() {
    // Passing isTabletProvider.get() into the boolean parameter unboxes it, so a provider yielding
    // null throws a NullPointerException here before the module is reached.
    return proxyProvideScreenByTypeHelper(module, appFeaturesProvider.get(), isTabletProvider.get());
  }

  public static DepositSettingsModule_ProvideScreenByTypeHelperFactory create(
      DepositSettingsModule module, Provider<AppFeatures> appFeaturesProvider,
      Provider<Boolean> isTabletProvider) {
    return new DepositSettingsModule_ProvideScreenByTypeHelperFactory(module, appFeaturesProvider, isTabletProvider);
  }

  public static ScreenByTypeHelper proxyProvideScreenByTypeHelper(DepositSettingsModule instance,
      AppFeatures appFeatures, boolean isTablet) {
    return Preconditions.checkNotNull(instance.provideScreenByTypeHelper(appFeatures, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
