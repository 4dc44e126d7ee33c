/*
 * Supplies the deposit settings router by calling the module's provideRouter method; get, create
 * and the static proxy all lead to that one call. A null from the module is not passed on.
 */
package com.meldalor.paymentsettings.di.module;

import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositSettingsContainerModule_ProvideRouterFactory implements Factory<IDepositSettingsRouter> {
  private final DepositSettingsContainerModule module;

  public DepositSettingsContainerModule_ProvideRouterFactory(DepositSettingsContainerModule module) {
    this.module = module;
  }

  @Override
  public IDepositSettingsRouter get() {
    return proxyProvideRouter(module);
  }

  public static DepositSettingsContainerModule_ProvideRouterFactory create(DepositSettingsContainerModule module) {
    return new DepositSettingsContainerModule_ProvideRouterFactory(module);
  }

  public static IDepositSettingsRouter proxyProvideRouter(DepositSettingsContainerModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // provideRouter returns null, so callers never receive a null router.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
