/*
 * Builds CouponHistoryViewModel instances for Dagger. The constructor, or the equivalent static
 * create(), only stores sixteen javax.inject providers, and nothing is resolved at that point.
 * Each get() asks every provider for a value and passes the results to newInstance(), which
 * forwards them to the view model constructor. The view model's dependencies are therefore fetched
 * when a view model is requested, not when the factory is wired.
 */
package com.meldalor.history.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;
import com.meldalor.history.api.domain.usecase.ICouponHistoryUC;
import com.meldalor.onboarding.api.domain.IOnboardingController;
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponHistoryViewModel_Factory implements Factory<CouponHistoryViewModel> {
  /**
   * Provider fields are final and set once in the constructor. Each one maps to one parameter of
   * the view model constructor, in the same order as the fields are declared here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Supplies IProfileController's nested Watcher type rather than the controller itself, so the
   * view model only receives that watcher.
   */
  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * The repository is handed to the view model alongside couponHistoryUC, and get() fetches the
   * two from separate providers, the repository first.
   */
  private final Provider<IHistoryRepositoryRx> historyRepositoryProvider;

  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<ICouponHistoryUC> couponHistoryUCProvider;

  private final Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider;

  private final Provider<IOnboardingController> onboardingControllerProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Stores each provider without calling it or checking it for null, so a null provider surfaces
   * only later, as a NullPointerException thrown from get().
   */
  public CouponHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    // These are plain reference assignments and no provider is invoked here, so building the
    // factory triggers no dependency lookups or their side effects.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.systemPushSettingsDialogVMDelegateProvider = systemPushSettingsDialogVMDelegateProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.couponHistoryUCProvider = couponHistoryUCProvider;
    this.resultSubscriptionNotificationVMDelegateProvider = resultSubscriptionNotificationVMDelegateProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteTeamFlagLoaderProvider = favouriteTeamFlagLoaderProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  /**
   * Dagger's Factory extends Provider, so this factory can be injected anywhere a Provider of
   * CouponHistoryViewModel is expected.
   */
  @Override
  public CouponHistoryViewModel get() {
    // Calls each of the sixteen providers exactly once per invocation, left to right in
    // constructor order, so every view model request triggers a fresh lookup on every provider.
    // Whether a lookup yields a new object or a shared one depends on how that provider is bound.
    // The argument positions here must line up with newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), profileWatcherProvider.get(), currencyFormatterProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), historyRepositoryProvider.get(), systemPushSettingsDialogVMDelegateProvider.get(), systemAppSettingsUCProvider.get(), couponHistoryUCProvider.get(), resultSubscriptionNotificationVMDelegateProvider.get(), sponsorLogoProvider.get(), favouriteTeamFlagLoaderProvider.get(), onboardingControllerProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Static shortcut that forwards all sixteen providers positionally to the constructor and
   * returns a new factory on every call. Keep its parameter list in the same order as the
   * constructor's.
   */
  public static CouponHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IHistoryRepositoryRx> historyRepositoryProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ICouponHistoryUC> couponHistoryUCProvider,
      Provider<IResultSubscriptionNotificationVMDelegateRx> resultSubscriptionNotificationVMDelegateProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteTeamFlagLoaderProvider,
      Provider<IOnboardingController> onboardingControllerProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new CouponHistoryViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, profileWatcherProvider, currencyFormatterProvider, appMetaInfoProvider, appFeaturesProvider, historyRepositoryProvider, systemPushSettingsDialogVMDelegateProvider, systemAppSettingsUCProvider, couponHistoryUCProvider, resultSubscriptionNotificationVMDelegateProvider, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, onboardingControllerProvider, footerVMDelegateProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, bypassing providers, so
   * code that holds the values can construct one directly. It adds no checks and passes every
   * argument through unchanged.
   */
  public static CouponHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IProfileController.Watcher profileWatcher, ICurrencyFormatter currencyFormatter,
      IAppMetaInfo appMetaInfo, IAppFeatures appFeatures, IHistoryRepositoryRx historyRepository,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsDialogVMDelegate,
      ISystemAppSettingsUC systemAppSettingsUC, ICouponHistoryUC couponHistoryUC,
      IResultSubscriptionNotificationVMDelegateRx resultSubscriptionNotificationVMDelegate,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteTeamFlagLoaderProvider,
      IOnboardingController onboardingController, IFooterVMDelegate footerVMDelegate) {
    // A null argument is passed straight through, and the view model's own constructor decides
    // whether it accepts it.
    return new CouponHistoryViewModel(savedStateHandle, scopesProvider, schedulersProvider, profileWatcher, currencyFormatter, appMetaInfo, appFeatures, historyRepository, systemPushSettingsDialogVMDelegate, systemAppSettingsUC, couponHistoryUC, resultSubscriptionNotificationVMDelegate, sponsorLogoProvider, favouriteTeamFlagLoaderProvider, onboardingController, footerVMDelegate);
  }
}
