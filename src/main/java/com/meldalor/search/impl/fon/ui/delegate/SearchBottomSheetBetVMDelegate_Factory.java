/*
 * Builds SearchBottomSheetBetVMDelegate objects for Dagger from eighteen dependency providers. The
 * constructor or create() only stores the providers. get() then resolves each provider in
 * declaration order and hands the results to newInstance(), which calls the delegate's constructor
 * positionally. Nothing is cached, so each get() yields a new delegate. newInstance() also lets
 * code that already holds the resolved objects build one directly.
 */
package com.meldalor.search.impl.fon.ui.delegate;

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

public final class SearchBottomSheetBetVMDelegate_Factory implements Factory<SearchBottomSheetBetVMDelegate> {
  /**
   * Each provider field is final and assigned once in the constructor, and the factory keeps no
   * other state, so one instance can serve repeated get() calls.
   */
  private final Provider<IBetUC> betUCProvider;

  private final Provider<IClock> clockProvider;

  /**
   * Watcher is a nested type of ISessionController; only the watcher is injected here, not the
   * controller itself.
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

  /**
   * Despite its name, this is a Dagger Provider wrapping an ISchedulerProvider. The same name is
   * reused in newInstance() for the already-resolved ISchedulerProvider, so keep the two apart
   * when editing.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * Likewise a Provider of IScopesProvider, distinct from newInstance()'s scopesProvider
   * parameter, which holds the resolved object.
   */
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  /**
   * Stores the providers without calling any of them and without null checks, so a null provider
   * only shows up later, as a NullPointerException from get(). To add a dependency, insert it at
   * the same position here, in the fields, in get(), in create() and in newInstance().
   */
  public SearchBottomSheetBetVMDelegate_Factory(Provider<IBetUC> betUCProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
    // Assignment order does not matter because no field reads another; each simply keeps its
    // matching argument.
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
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.systemPushSettingsDialogVMDelegateProvider = systemPushSettingsDialogVMDelegateProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved in the order listed. If
   * one lookup throws, the later providers are never asked and no delegate is built.
   */
  @Override
  public SearchBottomSheetBetVMDelegate get() {
    return newInstance(betUCProvider.get(), clockProvider.get(), sessionWatcherProvider.get(), betPreferencesWatcherProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), contentRepositoryProvider.get(), taxInfoStateMapperProvider.get(), localeManagerProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), themeManagerProvider.get(), schedulerProvider.get(), scopesProvider.get(), systemAppSettingsUCProvider.get(), systemPushSettingsDialogVMDelegateProvider.get(), eventSubscriptionUCProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared singleton, because this factory must
   * keep the given providers; it forwards them to the constructor in the same order.
   */
  public static SearchBottomSheetBetVMDelegate_Factory create(Provider<IBetUC> betUCProvider,
      Provider<IClock> clockProvider, Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IBetPreferencesController.Watcher> betPreferencesWatcherProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IDateFormatFactory> dateFormatFactoryProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ITaxInfoStateMapper> taxInfoStateMapperProvider,
      Provider<ILocaleManager> localeManagerProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IDeviceInfo> deviceInfoProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
    return new SearchBottomSheetBetVMDelegate_Factory(betUCProvider, clockProvider, sessionWatcherProvider, betPreferencesWatcherProvider, currencyFormatterProvider, dateFormatFactoryProvider, contentRepositoryProvider, taxInfoStateMapperProvider, localeManagerProvider, appFeaturesProvider, appMetaInfoProvider, deviceInfoProvider, themeManagerProvider, schedulerProvider, scopesProvider, systemAppSettingsUCProvider, systemPushSettingsDialogVMDelegateProvider, eventSubscriptionUCProvider);
  }

  /**
   * Takes already-resolved objects rather than providers, so it performs no lookups. get() funnels
   * through it, and other code can build a delegate directly by passing the eighteen objects in
   * this order.
   */
  public static SearchBottomSheetBetVMDelegate newInstance(IBetUC betUC, IClock clock,
      ISessionController.Watcher sessionWatcher,
      IBetPreferencesController.Watcher betPreferencesWatcher,
      ICurrencyFormatter currencyFormatter, IDateFormatFactory dateFormatFactory,
      IContentRepositoryRx contentRepository, ITaxInfoStateMapper taxInfoStateMapper,
      ILocaleManager localeManager, IAppFeatures appFeatures, IAppMetaInfo appMetaInfo,
      IDeviceInfo deviceInfo, IThemeManager themeManager, ISchedulerProvider schedulerProvider,
      IScopesProvider scopesProvider, ISystemAppSettingsUC systemAppSettingsUC,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsDialogVMDelegate,
      IEventSubscriptionUC eventSubscriptionUC) {
    // Passes every argument through unchanged and in parameter order, so the delegate constructor
    // receives exactly what the providers or the caller supplied.
    return new SearchBottomSheetBetVMDelegate(betUC, clock, sessionWatcher, betPreferencesWatcher, currencyFormatter, dateFormatFactory, contentRepository, taxInfoStateMapper, localeManager, appFeatures, appMetaInfo, deviceInfo, themeManager, schedulerProvider, scopesProvider, systemAppSettingsUC, systemPushSettingsDialogVMDelegate, eventSubscriptionUC);
  }
}
