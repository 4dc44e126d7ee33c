/*
 * Assembles an ITopViewModel from eighteen dependencies, each supplied by its own provider, by
 * forwarding them to TopModule.provideTopViewModel. The fragment, scheduling, betting, clock,
 * repository, formatting, restriction, banner, watcher, device, theme and feature inputs pass
 * unchanged through three places that must agree on order. The constructor and create store the
 * providers, get resolves them, and proxyProvideTopViewModel calls the module and checks the
 * result for null. No instance is cached, so each get call builds through the module again.
 */
package com.meldalor.top.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.betting2.domain.usecase.IBetUC;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.line.domain.repository.logos.ILogoRepository;
import com.meldalor.loyalty.domain.usecase.IBannersUC;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.top.domain.repository.IFlagsRepository;
import com.meldalor.top.domain.repository.ITopRepository;
import com.meldalor.top.ui.view.TopFragment;
import com.meldalor.top.ui.viewmodel.ITopViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopModule_ProvideTopViewModelFactory implements Factory<ITopViewModel> {
  /**
   * The module whose provideTopViewModel does the actual construction; every get call goes through
   * it.
   */
  private final TopModule module;

  private final Provider<TopFragment> fragmentProvider;

  /**
   * Holds a Provider of the IScopesProvider. The field name lacks the extra Provider suffix the
   * others carry, so it reads like the dependency itself but still needs get to unwrap it.
   */
  private final Provider<IScopesProvider> scopesProvider;

  /**
   * A Provider of an ISchedulerProvider, two levels of providing. get unwraps only the outer
   * Provider, so the view model receives the ISchedulerProvider itself and resolves schedulers
   * through it.
   */
  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IBetUC> betUCProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<ITopRepository> repositoryProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  private final Provider<IFlagsRepository> flagsRepositoryProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<IBannersUC> bannersUCProvider;

  /**
   * This field and the next supply the nested Watcher types of ISessionController and
   * IProfileController, not the controllers themselves.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * Only stores the providers; none is queried here, so a dependency that cannot be produced first
   * shows up when get is called.
   */
  public TopModule_ProvideTopViewModelFactory(TopModule module,
      Provider<TopFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IBetUC> betUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider, Provider<IClock> clockProvider,
      Provider<ITopRepository> repositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IBannersUC> bannersUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.betUCProvider = betUCProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.clockProvider = clockProvider;
    this.repositoryProvider = repositoryProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.bannersUCProvider = bannersUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ITopViewModel get() {
    // Each provider is queried once per call, left to right in parameter order, and nothing is
    // reused between calls. If one throws, those after it are never asked and no view model is
    // built.
    return proxyProvideTopViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), betUCProvider.get(), betSettingsUCProvider.get(), clockProvider.get(), repositoryProvider.get(), logoRepositoryProvider.get(), flagsRepositoryProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), restrictionUCProvider.get(), bannersUCProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), deviceInfoModuleProvider.get(), themeManagerProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor. All eighteen dependency types
   * differ, so a misordered argument here or in the constructor fails to compile rather than
   * misrouting a dependency.
   */
  public static TopModule_ProvideTopViewModelFactory create(TopModule module,
      Provider<TopFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IBetUC> betUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider, Provider<IClock> clockProvider,
      Provider<ITopRepository> repositoryProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IBannersUC> bannersUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<AppFeatures> appFeaturesProvider) {
    return new TopModule_ProvideTopViewModelFactory(module, fragmentProvider, scopesProvider, schedulersProvider, betUCProvider, betSettingsUCProvider, clockProvider, repositoryProvider, logoRepositoryProvider, flagsRepositoryProvider, currencyFormatterProvider, dateFormatFactoryProvider, restrictionUCProvider, bannersUCProvider, sessionWatcherProvider, profileWatcherProvider, deviceInfoModuleProvider, themeManagerProvider, appFeaturesProvider);
  }

  /**
   * Needs no factory instance: it takes values already resolved and forwards all eighteen, in
   * order, to the module.
   */
  public static ITopViewModel proxyProvideTopViewModel(TopModule instance, TopFragment fragment,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider, IBetUC betUC,
      IBetSettingsUC betSettingsUC, IClock clock, ITopRepository repository,
      ILogoRepository logoRepository, IFlagsRepository flagsRepository,
      CurrencyFormatter currencyFormatter, DateFormatFactory dateFormatFactory,
      IRestrictionUC restrictionUC, IBannersUC bannersUC, ISessionController.Watcher sessionWatcher,
      IProfileController.Watcher profileWatcher, DeviceInfoModule deviceInfoModule,
      IThemeManager themeManager, AppFeatures appFeatures) {
    // A null view model from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideTopViewModel(fragment, scopesProvider, schedulersProvider, betUC, betSettingsUC, clock, repository, logoRepository, flagsRepository, currencyFormatter, dateFormatFactory, restrictionUC, bannersUC, sessionWatcher, profileWatcher, deviceInfoModule, themeManager, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
