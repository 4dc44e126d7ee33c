/*
 * Builds the new card wallet screen's view model for Dagger. The constructor or create() stores
 * the module and eleven providers, one for each dependency. Each get() calls get() on every
 * provider and passes the results to the static provideViewModel. That method delegates to the
 * module's provideViewModel and rejects a null result. Whether a dependency is shared between
 * calls depends on how the supplied providers are scoped, not on this class.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter;
import com.meldalor.paymentsettings.commons.ui.usecase.INewCardWalletUC;
import com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment;
import com.meldalor.paymentsettings.impl.fon.ui.viewmodel.newcardwallet.INewCardWalletViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardWalletModule_ProvideViewModelFactory implements Factory<INewCardWalletViewModel> {
  /**
   * Module whose provideViewModel actually builds the view model; this class only gathers its
   * arguments.
   */
  private final NewCardWalletModule module;

  /**
   * The fragment is resolved anew on every get(), so each view model is built against whatever
   * fragment the graph supplies at that moment.
   */
  private final Provider<NewCardWalletFragment> fragmentProvider;

  private final Provider<INewCardWalletUC> newCardWalletUCProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IDepositSettingsRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Stores each argument as given, with no null checks; a null provider only fails later, with a
   * NullPointerException when get() calls it.
   */
  public NewCardWalletModule_ProvideViewModelFactory(NewCardWalletModule module,
      Provider<NewCardWalletFragment> fragmentProvider,
      Provider<INewCardWalletUC> newCardWalletUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.newCardWalletUCProvider = newCardWalletUCProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public INewCardWalletViewModel get() {
    // Providers are called left to right in parameter order, all before the module method runs, so
    // an exception from any provider aborts construction before the view model exists.
    return provideViewModel(module, fragmentProvider.get(), newCardWalletUCProvider.get(), scopesProvider.get(), schedulersProvider.get(), routerProvider.get(), appMetaInfoProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), currencyFormatterProvider.get(), footerVMDelegateProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same module and eleven providers in the same
   * order.
   */
  public static NewCardWalletModule_ProvideViewModelFactory create(NewCardWalletModule module,
      Provider<NewCardWalletFragment> fragmentProvider,
      Provider<INewCardWalletUC> newCardWalletUCProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IDepositSettingsRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new NewCardWalletModule_ProvideViewModelFactory(module, fragmentProvider, newCardWalletUCProvider, scopesProvider, schedulersProvider, routerProvider, appMetaInfoProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, currencyFormatterProvider, footerVMDelegateProvider, appFeaturesProvider);
  }

  /**
   * Usable directly with already resolved dependencies, skipping the providers entirely; get() is
   * just this call fed from the stored providers.
   */
  public static INewCardWalletViewModel provideViewModel(NewCardWalletModule instance,
      NewCardWalletFragment fragment, INewCardWalletUC newCardWalletUC, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IDepositSettingsRouter router,
      IAppMetaInfo appMetaInfo, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      ICurrencyFormatter currencyFormatter, IFooterVMDelegate footerVMDelegate,
      IAppFeatures appFeatures) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, newCardWalletUC, scopesProvider, schedulersProvider, router, appMetaInfo, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, currencyFormatter, footerVMDelegate, appFeatures));
  }
}
