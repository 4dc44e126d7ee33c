/*
 * Supplies the Superexpress outcomes screen's view model to a Dagger graph. The view model is
 * built from the fragment, scopes and schedulers, the bet, bet-settings, info and restriction use
 * cases, a restriction agent, the session watcher, a currency formatter and the app feature flags.
 * The constructor and create only store the module and the eleven providers. Each get call
 * resolves all of them at that moment and forwards the values through proxyProvideViewModel to the
 * module's provideViewModel. No result is cached, so every get call produces a new module call.
 */
package com.meldalor.superexpress.di.module.fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC;
import com.meldalor.betting2.domain.usecase.ISuperexpressBetUC;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.restriction.domain.agent.IRestrictionAgent;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.superexpress.domain.info.uc.ISuperexpressInfoUC;
import com.meldalor.superexpress.ui.view.SuperexpressOutcomesFragment;
import com.meldalor.superexpress.ui.viewmodel.ISuperexpressOutcomesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph treat this class as the Provider of the outcomes view model
 * interface.
 */
public final class SuperexpressOutcomesFragmentModule_ProvideViewModelFactory implements Factory<ISuperexpressOutcomesViewModel> {
  /**
   * Holds the module whose instance method provideViewModel does the construction.
   */
  private final SuperexpressOutcomesFragmentModule module;

  private final Provider<SuperexpressOutcomesFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Supplies the bet use case; proxyProvideViewModel receives the resolved value under the shorter
   * name betUC.
   */
  private final Provider<ISuperexpressBetUC> superexpressBetUCProvider;

  private final Provider<IBetSettingsUC> betSettingsUCProvider;

  private final Provider<ISuperexpressInfoUC> superexpressInfoUCProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  /**
   * Kept separate from restrictionUCProvider because the module method takes both the restriction
   * use case and the restriction agent as distinct parameters.
   */
  private final Provider<IRestrictionAgent> restrictionAgentProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public SuperexpressOutcomesFragmentModule_ProvideViewModelFactory(
      SuperexpressOutcomesFragmentModule module,
      Provider<SuperexpressOutcomesFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISuperexpressBetUC> superexpressBetUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<ISuperexpressInfoUC> superexpressInfoUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    // Assignment only: no provider is invoked here, so constructing the factory cannot fail
    // because of a dependency.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.superexpressBetUCProvider = superexpressBetUCProvider;
    this.betSettingsUCProvider = betSettingsUCProvider;
    this.superexpressInfoUCProvider = superexpressInfoUCProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.restrictionAgentProvider = restrictionAgentProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public ISuperexpressOutcomesViewModel get() {
    // Argument order follows this module's provideViewModel signature, which differs from the
    // history factory's order. For example, scopes and schedulers come second and third here,
    // while the session watcher comes near the end. Each provider is read exactly once per get
    // call.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), superexpressBetUCProvider.get(), betSettingsUCProvider.get(), superexpressInfoUCProvider.get(), restrictionUCProvider.get(), restrictionAgentProvider.get(), sessionWatcherProvider.get(), currencyFormatterProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Same arguments and order as the constructor; each call returns a new factory instance.
   */
  public static SuperexpressOutcomesFragmentModule_ProvideViewModelFactory create(
      SuperexpressOutcomesFragmentModule module,
      Provider<SuperexpressOutcomesFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISuperexpressBetUC> superexpressBetUCProvider,
      Provider<IBetSettingsUC> betSettingsUCProvider,
      Provider<ISuperexpressInfoUC> superexpressInfoUCProvider,
      Provider<IRestrictionUC> restrictionUCProvider,
      Provider<IRestrictionAgent> restrictionAgentProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new SuperexpressOutcomesFragmentModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulersProvider, superexpressBetUCProvider, betSettingsUCProvider, superexpressInfoUCProvider, restrictionUCProvider, restrictionAgentProvider, sessionWatcherProvider, currencyFormatterProvider, appFeaturesProvider);
  }

  /**
   * Lets a caller that already holds resolved instances build the view model without going through
   * the Provider fields.
   */
  public static ISuperexpressOutcomesViewModel proxyProvideViewModel(
      SuperexpressOutcomesFragmentModule instance, SuperexpressOutcomesFragment fragment,
      IScopesProvider scopesProvider, ISchedulerProvider schedulers, ISuperexpressBetUC betUC,
      IBetSettingsUC betSettingsUC, ISuperexpressInfoUC infoUC, IRestrictionUC restrictionUC,
      IRestrictionAgent restrictionAgent, ISessionController.Watcher sessionWatcher,
      CurrencyFormatter currencyFormatter, AppFeatures appFeatures) {
    // If provideViewModel returns null, a NullPointerException with this message is thrown,
    // because the provides method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopesProvider, schedulers, betUC, betSettingsUC, infoUC, restrictionUC, restrictionAgent, sessionWatcher, currencyFormatter, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
