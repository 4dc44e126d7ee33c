/*
 * Builds the deposit settings screen view model from five inputs: the fragment, schedulers,
 * scopes, the deposit settings use case and the router. These are handed to the module's
 * provideViewModel in that order. Unlike the container view model factory, schedulers come before
 * scopes here, matching this module's method signature. The use case provider connects this
 * factory to the use case built in the card wallet use case factory, so requesting the view model
 * also builds both repositories beneath it.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.paymentsettings.domain.depositsettings.usecase.IDepositSettingsUC;
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouter;
import com.meldalor.paymentsettings.ui.view.depositsettings.DepositSettingsFragment;
import com.meldalor.paymentsettings.ui.viewmodel.depositsettings.IDepositSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositSettingsModule_ProvideViewModelFactory implements Factory<IDepositSettingsViewModel> {
  private final DepositSettingsModule module;

  private final Provider<DepositSettingsFragment> fragmentProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * The use case is drawn from this provider on each get, so any work done to build it repeats
   * whenever the view model is requested again.
   */
  private final Provider<IDepositSettingsUC> uCProvider;

  private final Provider<IDepositSettingsRouter> routerProvider;

  public DepositSettingsModule_ProvideViewModelFactory(DepositSettingsModule module,
      Provider<DepositSettingsFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDepositSettingsUC> uCProvider, Provider<IDepositSettingsRouter> routerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
    this.uCProvider = uCProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public IDepositSettingsViewModel get() {
    // All five providers are resolved before the module runs, so a failure in any dependency
    // aborts the call without a partial view model.
    return proxyProvideViewModel(module, fragmentProvider.get(), schedulersProvider.get(), scopesProvider.get(), uCProvider.get(), routerProvider.get());
  }

  public static DepositSettingsModule_ProvideViewModelFactory create(DepositSettingsModule module,
      Provider<DepositSettingsFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDepositSettingsUC> uCProvider, Provider<IDepositSettingsRouter> routerProvider) {
    return new DepositSettingsModule_ProvideViewModelFactory(module, fragmentProvider, schedulersProvider, scopesProvider, uCProvider, routerProvider);
  }

  public static IDepositSettingsViewModel proxyProvideViewModel(DepositSettingsModule instance,
      DepositSettingsFragment fragment, ISchedulerProvider schedulers, IScopesProvider scopes,
      IDepositSettingsUC uc, IDepositSettingsRouter router) {
    // checkNotNull converts a null view model from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, schedulers, scopes, uc, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
