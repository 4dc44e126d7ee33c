/*
 * A Dagger Factory that builds InAppMessagingPopupsUC from six provided dependencies. These are
 * the in-app messaging controller interface, a session Watcher, app meta info, app features, a
 * currency formatter and a locale manager. The create method wraps the providers into a factory.
 * Each get call resolves every provider and passes the values to newInstance, so each call
 * constructs a new use-case object.
 */
package com.meldalor.feature.inappmessaging.impl.domain.usecase;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Turns off unchecked, raw-type, deprecation and field-initialization nullness warnings for this
 * class only; run-time behavior is unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class InAppMessagingPopupsUC_Factory implements Factory<InAppMessagingPopupsUC> {
  // Typed against the IInAppMessagingController interface, not the concrete controller class.
  private final Provider<IInAppMessagingController> inAppControllerProvider;

  // The dependency is the nested ISessionController.Watcher type, not ISessionController itself.
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  // Only stores the providers; no dependency is requested until get runs.
  public InAppMessagingPopupsUC_Factory(
      Provider<IInAppMessagingController> inAppControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    this.inAppControllerProvider = inAppControllerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  // Resolves all six providers in parameter order on every call, so the use case receives whatever
  // each provider returns at that moment.
  @Override
  public InAppMessagingPopupsUC get() {
    return newInstance(inAppControllerProvider.get(), sessionWatcherProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), currencyFormatterProvider.get(), localeManagerProvider.get());
  }

  // Static counterpart of the constructor that returns a factory over the given providers.
  public static InAppMessagingPopupsUC_Factory create(
      Provider<IInAppMessagingController> inAppControllerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    return new InAppMessagingPopupsUC_Factory(inAppControllerProvider, sessionWatcherProvider, appMetaInfoProvider, appFeaturesProvider, currencyFormatterProvider, localeManagerProvider);
  }

  // Constructs the use case directly from resolved values; get relies on this method.
  public static InAppMessagingPopupsUC newInstance(IInAppMessagingController inAppController,
      ISessionController.Watcher sessionWatcher, IAppMetaInfo appMetaInfo, IAppFeatures appFeatures,
      ICurrencyFormatter currencyFormatter, ILocaleManager localeManager) {
    return new InAppMessagingPopupsUC(inAppController, sessionWatcher, appMetaInfo, appFeatures, currencyFormatter, localeManager);
  }
}
