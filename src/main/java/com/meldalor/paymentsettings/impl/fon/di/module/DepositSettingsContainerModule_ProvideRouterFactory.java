/*
 * Wraps DepositSettingsContainerModule.provideRouter as a Factory of IDepositSettingsRouter. The
 * router needs no inputs besides the module, so the factory keeps only the module, and get() calls
 * provideRouter on it each time.
 */
package com.meldalor.paymentsettings.impl.fon.di.module;

import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DepositSettingsContainerModule_ProvideRouterFactory implements Factory<IDepositSettingsRouter> {
  private final DepositSettingsContainerModule module;

  public DepositSettingsContainerModule_ProvideRouterFactory(
      DepositSettingsContainerModule module) {
    this.module = module;
  }

  @Override
  public IDepositSettingsRouter get() {
    return provideRouter(module);
  }

  public static DepositSettingsContainerModule_ProvideRouterFactory create(
      DepositSettingsContainerModule module) {
    return new DepositSettingsContainerModule_ProvideRouterFactory(module);
  }

  public static IDepositSettingsRouter provideRouter(DepositSettingsContainerModule instance) {
    // A null router from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
