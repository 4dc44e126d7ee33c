/*
 * Builds the container screen's IDepositSettingsContainerViewModel by delegating to
 * DepositSettingsContainerModule.provideViewModel. The factory holds the module directly plus five
 * providers: the container fragment, scopes, schedulers, the deposit settings router and the
 * add-card event use case. get() resolves those five and passes them, together with the module, to
 * provideViewModel, whose result must not be null. The fragment is requested already typed as
 * DepositSettingsContainerFragment, the type that the fragment factory of this module produces.
 */
package com.meldalor.paymentsettings.impl.fon.di.module;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC;
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter;
import com.meldalor.paymentsettings.impl.fon.ui.view.DepositSettingsContainerFragment;
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.IDepositSettingsContainerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DepositSettingsContainerModule_ProvideViewModelFactory implements Factory<IDepositSettingsContainerViewModel> {
  private final DepositSettingsContainerModule module;

  // Typed to the concrete fragment, so this binding depends on a DepositSettingsContainerFragment
  // binding and not on Fragment.
  private final Provider<DepositSettingsContainerFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  // Same IDepositSettingsRouter type that the module's provideRouter returns.
  private final Provider<IDepositSettingsRouter> routerProvider;

  private final Provider<IAddCardEventUC> addCardEventUCProvider;

  public DepositSettingsContainerModule_ProvideViewModelFactory(
      DepositSettingsContainerModule module,
      Provider<DepositSettingsContainerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider,
      Provider<IAddCardEventUC> addCardEventUCProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.routerProvider = routerProvider;
    this.addCardEventUCProvider = addCardEventUCProvider;
  }

  @Override
  public IDepositSettingsContainerViewModel get() {
    // Each call resolves all five providers again; whether the fragment, router or use case
    // instances are shared depends on how those providers are scoped.
    return provideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), routerProvider.get(), addCardEventUCProvider.get());
  }

  public static DepositSettingsContainerModule_ProvideViewModelFactory create(
      DepositSettingsContainerModule module,
      Provider<DepositSettingsContainerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider,
      Provider<IAddCardEventUC> addCardEventUCProvider) {
    return new DepositSettingsContainerModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulersProvider, routerProvider, addCardEventUCProvider);
  }

  // Direct path for callers holding every argument; get() goes through it as well.
  public static IDepositSettingsContainerViewModel provideViewModel(
      DepositSettingsContainerModule instance,
      DepositSettingsContainerFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IDepositSettingsRouter router,
      IAddCardEventUC addCardEventUC) {
    // checkNotNullFromProvides throws when provideViewModel returns null, so no null view model
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, scopesProvider, schedulersProvider, router, addCardEventUC));
  }
}
