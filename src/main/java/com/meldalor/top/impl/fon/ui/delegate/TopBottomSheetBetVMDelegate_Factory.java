/*
 * Builds TopBottomSheetBetVMDelegate instances for Dagger from nineteen stored Provider fields.
 * The constructor or create() stores the providers once. Each get() then asks every provider for
 * one value, in constructor order, and passes the results to newInstance, the only place that
 * calls the delegate's constructor. Nothing is cached here, so every get() returns a new delegate.
 * Whether the dependencies inside that delegate are shared depends on how each provider is bound
 * elsewhere.
 */
package com.meldalor.top.impl.fon.ui.delegate;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.betting.api.domain.controller.IBetPreferencesController;
import com.meldalor.betting.api.domain.usecase.IBetUC;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.dateformat.IDateFormatFactory;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.commons.domain.uc.ISystemAppSettingsUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The class is final and every field is final, so the providers fixed at construction never change
 * for the life of the factory.
 */
public final class TopBottomSheetBetVMDelegate_Factory implements Factory<TopBottomSheetBetVMDelegate> {
  /**
   * Each field keeps a Provider rather than a value, so a dependency is resolved on every get()
   * call and not when the factory is created.
   */
  private final Provider<IBetUC> betUCProvider;

  private final Provider<IClock> clockProvider;

  /**
   * The session and bet-preference dependencies are their nested Watcher types, not the
   * controllers themselves.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IDateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  /**
   * Stores the providers without null checks. A null provider goes unnoticed until get()
   * dereferences it and throws NullPointerException.
   */
  public TopBottomSheetBetVMDelegate_Factory(Provider<IBetUC> betUCProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
    // Every final field must be assigned here or the class will not compile, so adding a
    // dependency means adding a parameter, a field and an assignment together.
    this.betUCProvider = betUCProvider;
    this.clockProvider = clockProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.betPreferencesWatcherProvider = betPreferencesWatcherProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.taxInfoStateMapperProvider = taxInfoStateMapperProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.systemPushSettingsDialogVMDelegateProvider = systemPushSettingsDialogVMDelegateProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
  }

  /**
   * Dagger's Factory is a Provider, so this is the method that produces a delegate each time one
   * is requested.
   */
  @Override
  public TopBottomSheetBetVMDelegate get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order. If one throws, the providers after it are never called and no delegate is built. For
    // example, if the tenth provider, for app features, throws, only the first nine have been
    // asked.
    return newInstance(betUCProvider.get(), clockProvider.get(), sessionWatcherProvider.get(), betPreferencesWatcherProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), contentRepositoryProvider.get(), taxInfoStateMapperProvider.get(), localeManagerProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), themeManagerProvider.get(), analyticsControllerProvider.get(), systemPushSettingsDialogVMDelegateProvider.get(), systemAppSettingsUCProvider.get(), schedulerProvider.get(), scopesProvider.get(), eventSubscriptionUCProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same nineteen providers in the
   * same order and does no extra work.
   */
  public static TopBottomSheetBetVMDelegate_Factory create(Provider<IBetUC> betUCProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
    // This is plain delegation, so create() and the constructor stay interchangeable. Any change
    // to the parameter order must be made in both.
    return new TopBottomSheetBetVMDelegate_Factory(betUCProvider, clockProvider, sessionWatcherProvider, betPreferencesWatcherProvider, currencyFormatterProvider, dateFormatFactoryProvider, contentRepositoryProvider, taxInfoStateMapperProvider, localeManagerProvider, appFeaturesProvider, appMetaInfoProvider, deviceInfoProvider, themeManagerProvider, analyticsControllerProvider, systemPushSettingsDialogVMDelegateProvider, systemAppSettingsUCProvider, schedulerProvider, scopesProvider, eventSubscriptionUCProvider);
  }

  /**
   * Builds a delegate directly from dependencies that are already resolved, so code that holds the
   * values can skip providers entirely. get() also goes through here, so the constructor call is
   * written only once.
   */
  public static TopBottomSheetBetVMDelegate newInstance(IBetUC betUC, IClock clock,
      ISessionController.Watcher sessionWatcher,
      IBetPreferencesController.Watcher betPreferencesWatcher,
      ICurrencyFormatter currencyFormatter, IDateFormatFactory dateFormatFactory,
      IContentRepositoryRx contentRepository, ITaxInfoStateMapper taxInfoStateMapper,
      ILocaleManager localeManager, IAppFeatures appFeatures, IAppMetaInfo appMetaInfo,
      IDeviceInfo deviceInfo, IThemeManager themeManager,
      IAnalyticsController analyticsController,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsDialogVMDelegate,
      ISystemAppSettingsUC systemAppSettingsUC, ISchedulerProvider schedulerProvider,
      IScopesProvider scopesProvider, IEventSubscriptionUC eventSubscriptionUC) {
    // Passes every argument in the order it arrived, so this list and the delegate constructor's
    // parameter list have to change together.
    return new TopBottomSheetBetVMDelegate(betUC, clock, sessionWatcher, betPreferencesWatcher, currencyFormatter, dateFormatFactory, contentRepository, taxInfoStateMapper, localeManager, appFeatures, appMetaInfo, deviceInfo, themeManager, analyticsController, systemPushSettingsDialogVMDelegate, systemAppSettingsUC, schedulerProvider, scopesProvider, eventSubscriptionUC);
  }
}
