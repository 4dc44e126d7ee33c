/*
 * Builds the drawer view model for dependency injection. It holds one javax.inject Provider per
 * dependency plus the DrawerFragmentModule instance. On each get() it asks every provider for a
 * value and passes them all to the module's provideViewModel. The static create method only wraps
 * the constructor, and proxyProvideViewModel makes the module call and rejects a null result.
 * Nothing is resolved at construction time: providers are read only when get() runs, and the order
 * of dependencies follows the provideViewModel signature.
 */
package com.meldalor.drawer.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC;
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC;
import com.meldalor.bonuses.domain.repository.IBonusesRepository;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.CurrencyFormatter;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.drawer.ui.view.DrawerFragment;
import com.meldalor.drawer.ui.viewmodel.IDrawerViewModel;
import com.meldalor.history.domain.repository.IHistoryRepository;
import com.meldalor.inappmessaging.domain.controller.IInAppMessagingController;
import com.meldalor.loyalty.domain.usecase.ILoyaltyMenuItemsUC;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.restriction.domain.usecase.IRestrictionUC;
import com.meldalor.sdk.SettingsHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection graph treats it as a Provider of IDrawerViewModel,
 * and the type handed out is the interface rather than a concrete view model.
 */
public final class DrawerFragmentModule_ProvideViewModelFactory implements Factory<IDrawerViewModel> {
  /**
   * Module instance whose provideViewModel does the real construction; it is passed as the
   * receiver to proxyProvideViewModel on every get().
   */
  private final DrawerFragmentModule module;

  /**
   * Supplies the DrawerFragment the view model is built for, so each view model is tied to
   * whatever fragment this provider yields at the moment get() runs.
   */
  private final Provider<DrawerFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  private final Provider<IHistoryRepository> historyRepositoryProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IVerificationController> verificationControllerProvider;

  private final Provider<ILoyaltyMenuItemsUC> loyaltyMenuItemsUCProvider;

  private final Provider<IInAppMessagingController> inAppMessagingcontrollerProvider;

  private final Provider<IRestrictionUC> restrictionUCProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IAppUpdateUC> appUpdateUCProvider;

  private final Provider<IBetSellUC> betSellUCProvider;

  private final Provider<SettingsHandle> settingsHandleProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public DrawerFragmentModule_ProvideViewModelFactory(DrawerFragmentModule module,
      Provider<DrawerFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IVerificationController> verificationControllerProvider,
      Provider<ILoyaltyMenuItemsUC> loyaltyMenuItemsUCProvider,
      Provider<IInAppMessagingController> inAppMessagingcontrollerProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IBetSellUC> betSellUCProvider, Provider<SettingsHandle> settingsHandleProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    // The constructor only stores references and calls no provider, so building the factory cannot
    // fail because a dependency is not yet available. A null passed here would surface only later,
    // as a NullPointerException inside get().
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.verificationControllerProvider = verificationControllerProvider;
    this.loyaltyMenuItemsUCProvider = loyaltyMenuItemsUCProvider;
    this.inAppMessagingcontrollerProvider = inAppMessagingcontrollerProvider;
    this.restrictionUCProvider = restrictionUCProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appUpdateUCProvider = appUpdateUCProvider;
    this.betSellUCProvider = betSellUCProvider;
    this.settingsHandleProvider = settingsHandleProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public IDrawerViewModel get() {
    // Resolves all eighteen providers in declaration order, asking each one anew on every call,
    // then delegates to proxyProvideViewModel. An exception thrown by any provider stops the build
    // before the module is called, and whether repeated calls share instances depends on how each
    // provider is scoped.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get(), currencyFormatterProvider.get(), bonusesRepositoryProvider.get(), historyRepositoryProvider.get(), profileControllerProvider.get(), sessionControllerProvider.get(), verificationControllerProvider.get(), loyaltyMenuItemsUCProvider.get(), inAppMessagingcontrollerProvider.get(), restrictionUCProvider.get(), themeManagerProvider.get(), appFeaturesProvider.get(), appUpdateUCProvider.get(), betSellUCProvider.get(), settingsHandleProvider.get(), dateFormatFactoryProvider.get());
  }

  /**
   * Static entry point for wiring; it takes the same arguments in the same order as the
   * constructor and adds no checks of its own.
   */
  public static DrawerFragmentModule_ProvideViewModelFactory create(DrawerFragmentModule module,
      Provider<DrawerFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider,
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<IHistoryRepository> historyRepositoryProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IVerificationController> verificationControllerProvider,
      Provider<ILoyaltyMenuItemsUC> loyaltyMenuItemsUCProvider,
      Provider<IInAppMessagingController> inAppMessagingcontrollerProvider,
      Provider<IRestrictionUC> restrictionUCProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IAppUpdateUC> appUpdateUCProvider,
      Provider<IBetSellUC> betSellUCProvider, Provider<SettingsHandle> settingsHandleProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    // Returns a new factory on each call; two factories built from the same providers share those
    // providers and the module, but not any view model.
    return new DrawerFragmentModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulersProvider, currencyFormatterProvider, bonusesRepositoryProvider, historyRepositoryProvider, profileControllerProvider, sessionControllerProvider, verificationControllerProvider, loyaltyMenuItemsUCProvider, inAppMessagingcontrollerProvider, restrictionUCProvider, themeManagerProvider, appFeaturesProvider, appUpdateUCProvider, betSellUCProvider, settingsHandleProvider, dateFormatFactoryProvider);
  }

  /**
   * Calls the module directly with already-resolved values, so code that holds plain instances can
   * build the view model without Provider wrappers.
   */
  public static IDrawerViewModel proxyProvideViewModel(DrawerFragmentModule instance,
      DrawerFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, CurrencyFormatter currencyFormatter,
      IBonusesRepository bonusesRepository, IHistoryRepository historyRepository,
      IProfileController profileController, ISessionController sessionController,
      IVerificationController verificationController, ILoyaltyMenuItemsUC loyaltyMenuItemsUC,
      IInAppMessagingController inAppMessagingcontroller, IRestrictionUC restrictionUC,
      IThemeManager themeManager, AppFeatures appFeatures, IAppUpdateUC appUpdateUC,
      IBetSellUC betSellUC, SettingsHandle settingsHandle, DateFormatFactory dateFormatFactory) {
    // checkNotNull turns a null from provideViewModel into an immediate NullPointerException
    // carrying this message, so every caller of get() receives a non-null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopesProvider, schedulersProvider, currencyFormatter, bonusesRepository, historyRepository, profileController, sessionController, verificationController, loyaltyMenuItemsUC, inAppMessagingcontroller, restrictionUC, themeManager, appFeatures, appUpdateUC, betSellUC, settingsHandle, dateFormatFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
