/*
 * Builds the new card wallet use case for Dagger. The constructor or create() stores the module
 * and eight providers, covering the repository, session watcher, schedulers, sponsor logo and
 * favourite flag sources, app info, currency formatting and feature flags. Each get() resolves all
 * eight providers and passes the results through the static provideNewCardWalletUC, which calls
 * the module's method and rejects a null result.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.newcardwallet;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.paymentsettings.commons.domain.newcardwallet.repository.INewCardWalletRepository;
import com.meldalor.paymentsettings.commons.ui.usecase.INewCardWalletUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardWalletUCModule_ProvideNewCardWalletUCFactory implements Factory<INewCardWalletUC> {
  /**
   * Module whose provideNewCardWalletUC creates the use case from the resolved dependencies.
   */
  private final NewCardWalletUCModule module;

  private final Provider<INewCardWalletRepository> repositoryProvider;

  /**
   * Supplies the session controller's nested Watcher type rather than the controller itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Keeps every argument as given; nothing is checked here, so a null provider only surfaces as a
   * NullPointerException on the first get().
   */
  public NewCardWalletUCModule_ProvideNewCardWalletUCFactory(NewCardWalletUCModule module,
      Provider<INewCardWalletRepository> repositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public INewCardWalletUC get() {
    // Every provider is asked for a value on each call, in parameter order, before the module
    // method runs; a failing provider stops the use case from being built.
    return provideNewCardWalletUC(module, repositoryProvider.get(), sessionWatcherProvider.get(), schedulerProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), appMetaInfoProvider.get(), currencyFormatterProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static alternative to the constructor with an identical parameter list and order.
   */
  public static NewCardWalletUCModule_ProvideNewCardWalletUCFactory create(
      NewCardWalletUCModule module, Provider<INewCardWalletRepository> repositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new NewCardWalletUCModule_ProvideNewCardWalletUCFactory(module, repositoryProvider, sessionWatcherProvider, schedulerProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfoProvider, currencyFormatterProvider, appFeaturesProvider);
  }

  /**
   * Can be called directly with resolved dependencies; get() is this call fed from the stored
   * providers.
   */
  public static INewCardWalletUC provideNewCardWalletUC(NewCardWalletUCModule instance,
      INewCardWalletRepository repository, ISessionController.Watcher sessionWatcher,
      ISchedulerProvider schedulerProvider, ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider, IAppMetaInfo appMetaInfo,
      ICurrencyFormatter currencyFormatter, IAppFeatures appFeatures) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewCardWalletUC(repository, sessionWatcher, schedulerProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, appMetaInfo, currencyFormatter, appFeatures));
  }
}
