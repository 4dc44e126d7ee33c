/*
 * Supplies the app's IIntentHandler by delegating to IntentReceiverModule.provideIntentHandler
 * with sixteen dependencies. The module instance is fixed when the factory is built, while the
 * other dependencies stay behind providers. get() resolves every provider once, in parameter
 * order, and forwards the values with the module to the static provideIntentHandler. That method
 * calls the module and throws if the module returns null. create mirrors the constructor. No
 * result is stored here, so each get() asks the module again for a handler.
 */
package com.meldalor.navigation.commons.di;

import android.app.Application;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.web.domain.repository.IWebRedirectRepository;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.disciplinecontent.domain.repository.IDisciplineContentRepository;
import com.meldalor.ident.api.domain.IIdentProcessUrlUC;
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC;
import com.meldalor.lottery.api.domain.usecase.ILotteryUC;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.navigation.commons.domain.repository.IFullUrlRepository;
import com.meldalor.signup.api.domain.uc.ISignUpProcessUrlUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Factory over IIntentHandler whose output comes entirely from the module method; this class
 * adds only provider resolution and the null check.
 */
public final class IntentReceiverModule_ProvideIntentHandlerFactory implements Factory<IIntentHandler> {
  /**
   * Held as a plain reference, not a provider. The same module object serves every get() call, so
   * any state it holds is shared across those calls.
   */
  private final IntentReceiverModule module;

  /**
   * Typed as Application rather than a general Context; it reaches the module as the context
   * parameter.
   */
  private final Provider<Application> contextProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider;

  private final Provider<IFullUrlRepository> fullUrlRepositoryProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  /**
   * Session access comes through two separate bindings: this watcher and the updater below are
   * each resolved on their own.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<ISignUpProcessUrlUC> signUpProcessUrlUCProvider;

  private final Provider<IIdentProcessUrlUC> identProcessUrlUCProvider;

  /**
   * Passed by position as the module's webGamesRedirectRepository argument; only parameter order
   * links the field to that argument.
   */
  private final Provider<IWebRedirectRepository> webGamesRedirectRepositoryProvider;

  private final Provider<ILotteryUC> lotteryUCProvider;

  /**
   * Stores the module and all sixteen providers without calling get() on any of them.
   */
  public IntentReceiverModule_ProvideIntentHandlerFactory(IntentReceiverModule module,
      Provider<Application> contextProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider,
      Provider<IFullUrlRepository> fullUrlRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IRouter> routerProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISignUpProcessUrlUC> signUpProcessUrlUCProvider,
      Provider<IIdentProcessUrlUC> identProcessUrlUCProvider,
      Provider<IWebRedirectRepository> webGamesRedirectRepositoryProvider,
      Provider<ILotteryUC> lotteryUCProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.disciplineContentRepositoryProvider = disciplineContentRepositoryProvider;
    this.fullUrlRepositoryProvider = fullUrlRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.routerProvider = routerProvider;
    this.inAppMessagingPopupsUCProvider = inAppMessagingPopupsUCProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.signUpProcessUrlUCProvider = signUpProcessUrlUCProvider;
    this.identProcessUrlUCProvider = identProcessUrlUCProvider;
    this.webGamesRedirectRepositoryProvider = webGamesRedirectRepositoryProvider;
    this.lotteryUCProvider = lotteryUCProvider;
  }

  /**
   * Each call resolves all sixteen providers, even if the module ignores some of them, and builds
   * a new handler through the module. The values are read in the same order as
   * provideIntentHandler's parameters, so a provider whose get() has side effects runs before the
   * providers listed after it.
   */
  @Override
  public IIntentHandler get() {
    return provideIntentHandler(module, contextProvider.get(), appFeaturesProvider.get(), disciplineContentRepositoryProvider.get(), fullUrlRepositoryProvider.get(), schedulersProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), routerProvider.get(), inAppMessagingPopupsUCProvider.get(), analyticsControllerProvider.get(), loyaltyControllerProvider.get(), deviceInfoProvider.get(), signUpProcessUrlUCProvider.get(), identProcessUrlUCProvider.get(), webGamesRedirectRepositoryProvider.get(), lotteryUCProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order; it returns
   * a new factory each time.
   */
  public static IntentReceiverModule_ProvideIntentHandlerFactory create(
      IntentReceiverModule module, Provider<Application> contextProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDisciplineContentRepository> disciplineContentRepositoryProvider,
      Provider<IFullUrlRepository> fullUrlRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IRouter> routerProvider,
      Provider<IInAppMessagingPopupsUC> inAppMessagingPopupsUCProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISignUpProcessUrlUC> signUpProcessUrlUCProvider,
      Provider<IIdentProcessUrlUC> identProcessUrlUCProvider,
      Provider<IWebRedirectRepository> webGamesRedirectRepositoryProvider,
      Provider<ILotteryUC> lotteryUCProvider) {
    return new IntentReceiverModule_ProvideIntentHandlerFactory(module, contextProvider, appFeaturesProvider, disciplineContentRepositoryProvider, fullUrlRepositoryProvider, schedulersProvider, sessionWatcherProvider, sessionUpdaterProvider, routerProvider, inAppMessagingPopupsUCProvider, analyticsControllerProvider, loyaltyControllerProvider, deviceInfoProvider, signUpProcessUrlUCProvider, identProcessUrlUCProvider, webGamesRedirectRepositoryProvider, lotteryUCProvider);
  }

  /**
   * Public and static, so code holding resolved values can build the handler without a factory
   * instance. Parameters are positional, from context first to the lottery use case last, and are
   * forwarded in that order to the module method.
   */
  public static IIntentHandler provideIntentHandler(IntentReceiverModule instance, Application context,
      IAppFeatures appFeatures, IDisciplineContentRepository disciplineContentRepository,
      IFullUrlRepository fullUrlRepository, ISchedulerProvider schedulersProvider,
      ISessionController.Watcher sessionWatcher, ISessionController.Updater sessionUpdater,
      IRouter router, IInAppMessagingPopupsUC inAppMessagingPopupsUC,
      IAnalyticsController analyticsController, ILoyaltyController loyaltyController,
      IDeviceInfo deviceInfo, ISignUpProcessUrlUC signUpProcessUrlUC,
      IIdentProcessUrlUC identProcessUrlUC, IWebRedirectRepository webGamesRedirectRepository,
      ILotteryUC lotteryUC) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null handler is never handed out; a non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentHandler(context, appFeatures, disciplineContentRepository, fullUrlRepository, schedulersProvider, sessionWatcher, sessionUpdater, router, inAppMessagingPopupsUC, analyticsController, loyaltyController, deviceInfo, signUpProcessUrlUC, identProcessUrlUC, webGamesRedirectRepository, lotteryUC));
  }
}
