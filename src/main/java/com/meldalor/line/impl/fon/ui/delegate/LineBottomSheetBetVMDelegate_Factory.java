/*
 * Builds LineBottomSheetBetVMDelegate instances for Dagger from nineteen dependency providers. The
 * constructor, or the static create, only stores the providers. get() asks each one for a value
 * and passes all nineteen to newInstance, which calls the delegate's constructor. Because
 * newInstance always uses new, every get() yields a separate delegate, while whether its
 * dependencies are shared depends on how each provider is scoped. newInstance also lets a caller
 * holding resolved values build a delegate without wrapping them in providers.
 */
package com.meldalor.line.impl.fon.ui.delegate;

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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LineBottomSheetBetVMDelegate_Factory implements Factory<LineBottomSheetBetVMDelegate> {
  // The providers are kept unresolved, so no dependency is looked up until get() runs.
  private final Provider<IBetUC> betUCProvider;

  private final Provider<IClock> clockProvider;

  // This supplies the Watcher nested type of ISessionController, not the controller itself. The
  // bet preferences provider below follows the same pattern with
  // IBetPreferencesController.Watcher.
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

  // Another VM delegate is injected here, so the built delegate receives a push settings dialog
  // delegate as a collaborator instead of creating one.
  private final Provider<ISystemPushSettingsDialogVMDelegate> systemPushSettingsDialogVMDelegateProvider;

  // The field shares its name with newInstance's schedulerProvider parameter, but here it is a
  // Provider wrapping an ISchedulerProvider, so get() must call it once to obtain the scheduler
  // provider itself. The same holds for scopesProvider.
  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider;

  private final Provider<IEventSubscriptionUC> eventSubscriptionUCProvider;

  // The constructor only stores references and neither checks for null nor calls any provider. A
  // null provider surfaces as a NullPointerException on the first get(), not here.
  public LineBottomSheetBetVMDelegate_Factory(Provider<IBetUC> betUCProvider,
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
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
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
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.systemAppSettingsUCProvider = systemAppSettingsUCProvider;
    this.eventSubscriptionUCProvider = eventSubscriptionUCProvider;
  }

  @Override
  public LineBottomSheetBetVMDelegate get() {
    // Arguments are evaluated left to right, so the providers are resolved in field order. If one
    // throws, the providers after it are never asked and no delegate is created.
    return newInstance(betUCProvider.get(), clockProvider.get(), sessionWatcherProvider.get(), betPreferencesWatcherProvider.get(), currencyFormatterProvider.get(), dateFormatFactoryProvider.get(), contentRepositoryProvider.get(), taxInfoStateMapperProvider.get(), localeManagerProvider.get(), appFeaturesProvider.get(), appMetaInfoProvider.get(), deviceInfoProvider.get(), themeManagerProvider.get(), analyticsControllerProvider.get(), systemPushSettingsDialogVMDelegateProvider.get(), schedulerProvider.get(), scopesProvider.get(), systemAppSettingsUCProvider.get(), eventSubscriptionUCProvider.get());
  }

  // Static entry point equivalent to the constructor, so callers can obtain a factory without
  // naming it with new.
  public static LineBottomSheetBetVMDelegate_Factory create(Provider<IBetUC> betUCProvider,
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
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISystemAppSettingsUC> systemAppSettingsUCProvider,
      Provider<IEventSubscriptionUC> eventSubscriptionUCProvider) {
    return new LineBottomSheetBetVMDelegate_Factory(betUCProvider, clockProvider, sessionWatcherProvider, betPreferencesWatcherProvider, currencyFormatterProvider, dateFormatFactoryProvider, contentRepositoryProvider, taxInfoStateMapperProvider, localeManagerProvider, appFeaturesProvider, appMetaInfoProvider, deviceInfoProvider, themeManagerProvider, analyticsControllerProvider, systemPushSettingsDialogVMDelegateProvider, schedulerProvider, scopesProvider, systemAppSettingsUCProvider, eventSubscriptionUCProvider);
  }

  // The resolved values are taken directly, skipping the providers, and get() funnels through this
  // method so both paths build the delegate the same way.
  public static LineBottomSheetBetVMDelegate newInstance(IBetUC betUC, IClock clock,
      ISessionController.Watcher sessionWatcher, IBetPreferencesController.Watcher betPreferencesWatcher,
      ICurrencyFormatter currencyFormatter, IDateFormatFactory dateFormatFactory,
      IContentRepositoryRx contentRepository, ITaxInfoStateMapper taxInfoStateMapper,
      ILocaleManager localeManager, IAppFeatures appFeatures, IAppMetaInfo appMetaInfo,
      IDeviceInfo deviceInfo, IThemeManager themeManager, IAnalyticsController analyticsController,
      ISystemPushSettingsDialogVMDelegate systemPushSettingsDialogVMDelegate,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider,
      ISystemAppSettingsUC systemAppSettingsUC, IEventSubscriptionUC eventSubscriptionUC) {
    // Values pass straight to the delegate's constructor in the same order and without null
    // checks, so any validation belongs to LineBottomSheetBetVMDelegate itself.
    return new LineBottomSheetBetVMDelegate(betUC, clock, sessionWatcher, betPreferencesWatcher, currencyFormatter, dateFormatFactory, contentRepository, taxInfoStateMapper, localeManager, appFeatures, appMetaInfo, deviceInfo, themeManager, analyticsController, systemPushSettingsDialogVMDelegate, schedulerProvider, scopesProvider, systemAppSettingsUC, eventSubscriptionUC);
  }
}
