/*
 * Builds the deposit settings container view model by calling the module's provideViewModel with a
 * fragment, scopes, schedulers and router, each pulled from its own Provider. The providers are
 * stored when the factory is built and are only asked for values inside get. Callers that already
 * hold the four values can skip the providers and call the static proxy directly.
 */
package com.meldalor.paymentsettings.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter;
import com.meldalor.paymentsettings.ui.view.DepositSettingsContainerFragment;
import com.meldalor.paymentsettings.ui.viewmodel.IDepositSettingsContainerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositSettingsContainerModule_ProvideViewModelFactory implements Factory<IDepositSettingsContainerViewModel> {
  private final DepositSettingsContainerModule module;

  private final Provider<DepositSettingsContainerFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IDepositSettingsRouter> routerProvider;

  public DepositSettingsContainerModule_ProvideViewModelFactory(DepositSettingsContainerModule module,
      Provider<DepositSettingsContainerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public IDepositSettingsContainerViewModel get() {
    // Each get resolves the four providers left to right, in the order the module method takes
    // them. This class keeps no instance, so every call asks the module again.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), routerProvider.get());
  }

  public static DepositSettingsContainerModule_ProvideViewModelFactory create(
      DepositSettingsContainerModule module, Provider<DepositSettingsContainerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider) {
    return new DepositSettingsContainerModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulersProvider, routerProvider);
  }

  public static IDepositSettingsContainerViewModel proxyProvideViewModel(
      DepositSettingsContainerModule instance, DepositSettingsContainerFragment fragment,
      IScopesProvider scopes, ISchedulerProvider schedulers, IDepositSettingsRouter router) {
    // A null from provideViewModel becomes a NullPointerException here instead of a null view
    // model reaching the fragment.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopes, schedulers, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
