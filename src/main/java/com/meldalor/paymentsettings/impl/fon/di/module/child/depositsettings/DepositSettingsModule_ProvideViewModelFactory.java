/*
 * Assembles the deposit-settings view model from eleven dependencies, among them the fragment,
 * schedulers and scopes, the deposit-settings use case, router, footer delegate and feature flags.
 * It passes them, with the module instance, to the module's provideViewModel. get resolves every
 * provider at the moment of the call and delegates to the static provideViewModel, which can also
 * be invoked with values already at hand. Construction detail lives in the module; this class only
 * gathers the inputs and checks that the result is not null.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.paymentsettings.api.ui.usecase.IPaymentsSettingsAvailableUC;
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter;
import com.meldalor.paymentsettings.commons.ui.usecase.IDepositSettingsUC;
import com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings.DepositSettingsFragment;
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings.IDepositSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DepositSettingsModule_ProvideViewModelFactory implements Factory<IDepositSettingsViewModel> {

  /**
   * The module that actually builds the view model; all eleven resolved dependencies are forwarded
   * to it unchanged.
   */
  private final DepositSettingsModule module;

  /**
   * The fragment comes through a provider like any other dependency, so the view model receives
   * whichever fragment instance that provider yields at the moment get is called.
   */
  private final Provider<DepositSettingsFragment> fragmentProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  /**
   * Supplies IDepositSettingsUC, the same type the card-wallet factory in this package returns
   * from its get.
   */
  private final Provider<IDepositSettingsUC> UCProvider;

  private final Provider<IDepositSettingsRouter> routerProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Resolved separately from UCProvider; the view model receives both use cases side by side.
   */
  private final Provider<IPaymentsSettingsAvailableUC> paymentsSettingsAvailableUCProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public DepositSettingsModule_ProvideViewModelFactory(DepositSettingsModule module,
      Provider<DepositSettingsFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider, Provider<IDepositSettingsUC> UCProvider,
      Provider<IDepositSettingsRouter> routerProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPaymentsSettingsAvailableUC> paymentsSettingsAvailableUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    // Arguments are stored unchanged and none is read here, so building this factory never
    // triggers creation of any dependency.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
    this.UCProvider = UCProvider;
    this.routerProvider = routerProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.paymentsSettingsAvailableUCProvider = paymentsSettingsAvailableUCProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public IDepositSettingsViewModel get() {
    // All eleven providers are read in argument order on each call, from fragment to footer
    // delegate; with unscoped providers every get builds the view model from fresh dependencies,
    // and the module decides whether a new view model object is created.
    return provideViewModel(module, fragmentProvider.get(), schedulersProvider.get(), scopesProvider.get(), UCProvider.get(), routerProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), appFeaturesProvider.get(), paymentsSettingsAvailableUCProvider.get(), appMetaInfoProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Only wraps the constructor with the same twelve arguments in the same order; providers are
   * left untouched until get.
   */
  public static DepositSettingsModule_ProvideViewModelFactory create(DepositSettingsModule module,
      Provider<DepositSettingsFragment> fragmentProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IScopesProvider> scopesProvider, Provider<IDepositSettingsUC> UCProvider,
      Provider<IDepositSettingsRouter> routerProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IPaymentsSettingsAvailableUC> paymentsSettingsAvailableUCProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new DepositSettingsModule_ProvideViewModelFactory(module, fragmentProvider, schedulersProvider, scopesProvider, UCProvider, routerProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appFeaturesProvider, paymentsSettingsAvailableUCProvider, appMetaInfoProvider, footerVMDelegateProvider);
  }

  public static IDepositSettingsViewModel provideViewModel(DepositSettingsModule instance,
      DepositSettingsFragment fragment, ISchedulerProvider schedulersProvider,
      IScopesProvider scopesProvider, IDepositSettingsUC UC, IDepositSettingsRouter router,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IAppFeatures appFeatures,
      IPaymentsSettingsAvailableUC paymentsSettingsAvailableUC, IAppMetaInfo appMetaInfo,
      IFooterVMDelegate footerVMDelegate) {
    // checkNotNullFromProvides turns a null view model from the module into an immediate
    // NullPointerException, so the fragment side never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, schedulersProvider, scopesProvider, UC, router, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appFeatures, paymentsSettingsAvailableUC, appMetaInfo, footerVMDelegate));
  }
}
