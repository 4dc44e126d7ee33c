/*
 * Fills the fields of a NavigatorActivity for Dagger from twenty-two providers held in final
 * fields. An injector is built through create or the constructor, and injectMembers is then called
 * with an activity instance; it asks every provider for a value and passes each value to a static
 * setter. The first fifteen values go to setters of BaseActivity2_MembersInjector,
 * BaseMainActivity_MembersInjector and BaseWorkerActivity_MembersInjector, and the last seven go
 * to this class's own setters, each of which assigns one activity field. The providers are the
 * only state kept between calls.
 */
package com.solrerix.navigator.ui.view;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.helper.DevicePerformanceClassHelper;
import com.meldalor.core.commons.ui.view.activity.BaseActivity2_MembersInjector;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC;
import com.meldalor.core.ui.view.activity.BaseMainActivity_MembersInjector;
import com.meldalor.core.ui.view.activity.BaseWorkerActivity_MembersInjector;
import com.meldalor.event.api.ui.delegate.audiotranslation.IDetachedAudioTranslationViewDelegate;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.navigation.api.INavigable;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.navigation.api.domain.IIntentReceiver;
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NavigatorActivity_MembersInjector implements MembersInjector<NavigatorActivity> {
  /**
   * Fields, constructor parameters, create's parameters and the steps of injectMembers all follow
   * one order, so keep the four lists aligned when a dependency is added or removed.
   */
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * Feeds the appMetaInfo setter of BaseMainActivity_MembersInjector, while appInfoProvider, of
   * the same type, separately feeds the appInfo setter of BaseWorkerActivity_MembersInjector.
   */
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  private final Provider<INavigable> injectedNavigableProvider;

  private final Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  /**
   * Same type as appMetaInfoProvider but a separate provider, and get is called on each one, so
   * whether the two activity fields end up holding one object depends on what the two providers
   * return.
   */
  private final Provider<IAppMetaInfo> appInfoProvider;

  private final Provider<LoadBalancerHolder> balancerHolderProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentReceiver> intentReceiverProvider;

  private final Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<DevicePerformanceClassHelper> devicePerformanceClassHelperProvider;

  /**
   * Only stores the providers and calls no get, so building the injector creates none of the
   * dependencies. appMetaInfoProvider and appInfoProvider share a parameter type, so swapping them
   * at a call site still compiles but cross-wires the two activity fields they feed.
   */
  public NavigatorActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppMetaInfo> appInfoProvider, Provider<LoadBalancerHolder> balancerHolderProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentReceiver> intentReceiverProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPinCodeProvider> pinCodeProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<DevicePerformanceClassHelper> devicePerformanceClassHelperProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.customSplashManagerProvider = customSplashManagerProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
    this.injectedNavigableProvider = injectedNavigableProvider;
    this.pinWasEnteredAgentProvider = pinWasEnteredAgentProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.rxAuthProcessStateUCProvider = rxAuthProcessStateUCProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.appInfoProvider = appInfoProvider;
    this.balancerHolderProvider = balancerHolderProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.intentReceiverProvider = intentReceiverProvider;
    this.detachedAudioTranslationViewDelegateProvider = detachedAudioTranslationViewDelegateProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.devicePerformanceClassHelperProvider = devicePerformanceClassHelperProvider;
  }

  /**
   * Static factory that forwards all twenty-two providers unchanged, in constructor order, and
   * returns the injector typed only as a MembersInjector of NavigatorActivity.
   */
  public static MembersInjector<NavigatorActivity> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppMetaInfo> appInfoProvider, Provider<LoadBalancerHolder> balancerHolderProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentReceiver> intentReceiverProvider,
      Provider<IDetachedAudioTranslationViewDelegate> detachedAudioTranslationViewDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPinCodeProvider> pinCodeProvider, Provider<ILocaleManager> localeManagerProvider,
      Provider<DevicePerformanceClassHelper> devicePerformanceClassHelperProvider) {
    return new NavigatorActivity_MembersInjector(themeManagerProvider, customSplashManagerProvider, routerProvider, appMetaInfoProvider, schedulerProvider, sessionWatcherProvider, controllerCoordinatorProvider, injectedNavigableProvider, pinWasEnteredAgentProvider, contentRepositoryProvider, rxAuthProcessStateUCProvider, intentHandlerProvider, currencyFormatterProvider, appInfoProvider, balancerHolderProvider, appFeaturesProvider, intentReceiverProvider, detachedAudioTranslationViewDelegateProvider, analyticsControllerProvider, pinCodeProvider, localeManagerProvider, devicePerformanceClassHelperProvider);
  }

  /**
   * Each call runs get once on every provider, twenty-two calls in all, and writes each result
   * through a setter. A provider that builds a new object per get therefore hands fresh objects to
   * every activity injected. If one get throws, the fields written by earlier steps keep their new
   * values and the later fields are left as they were.
   */
  @Override
  public void injectMembers(NavigatorActivity instance) {
    // The theme manager and custom splash manager are written by BaseActivity2_MembersInjector's
    // setters rather than by a setter of this class.
    BaseActivity2_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseActivity2_MembersInjector.injectCustomSplashManager(instance, customSplashManagerProvider.get());
    // Nine values, from the router through the auth process state use case, are written by
    // BaseMainActivity_MembersInjector's setters.
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    BaseMainActivity_MembersInjector.injectInjectedNavigable(instance, injectedNavigableProvider.get());
    BaseMainActivity_MembersInjector.injectPinWasEnteredAgent(instance, pinWasEnteredAgentProvider.get());
    BaseMainActivity_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    BaseMainActivity_MembersInjector.injectRxAuthProcessStateUC(instance, rxAuthProcessStateUCProvider.get());
    // Four values, from the intent handler through the balancer holder, are written by
    // BaseWorkerActivity_MembersInjector's setters. Here appInfo comes from appInfoProvider, not
    // from appMetaInfoProvider.
    BaseWorkerActivity_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWorkerActivity_MembersInjector.injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    BaseWorkerActivity_MembersInjector.injectAppInfo(instance, appInfoProvider.get());
    BaseWorkerActivity_MembersInjector.injectBalancerHolder(instance, balancerHolderProvider.get());
    // From this step on, the setters belong to this class and write the NavigatorActivity fields
    // named in their InjectedFieldSignature annotations.
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentReceiver(instance, intentReceiverProvider.get());
    injectDetachedAudioTranslationViewDelegate(instance, detachedAudioTranslationViewDelegateProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectPinCodeProvider(instance, pinCodeProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectDevicePerformanceClassHelper(instance, devicePerformanceClassHelperProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes, and it must
   * name the same field the body assigns.
   */
  @InjectedFieldSignature("com.solrerix.navigator.ui.view.NavigatorActivity.appFeatures")
  public static void injectAppFeatures(NavigatorActivity instance, IAppFeatures appFeatures) {
    // Plain assignment with no null check, so a null from the provider reaches the field
    // unchanged. Because this class assigns the field directly, that field cannot be private.
    instance.appFeatures = appFeatures;
  }

  /**
   * Public and static so code can write this field without an injector instance, the same way
   * injectMembers above calls the base-class setters.
   */
  @InjectedFieldSignature("com.solrerix.navigator.ui.view.NavigatorActivity.intentReceiver")
  public static void injectIntentReceiver(NavigatorActivity instance,
      IIntentReceiver intentReceiver) {
    instance.intentReceiver = intentReceiver;
  }

  /**
   * A second injection overwrites the delegate the activity already held, because the setter
   * assigns without checking the current value.
   */
  @InjectedFieldSignature("com.solrerix.navigator.ui.view.NavigatorActivity.detachedAudioTranslationViewDelegate")
  public static void injectDetachedAudioTranslationViewDelegate(NavigatorActivity instance,
      IDetachedAudioTranslationViewDelegate detachedAudioTranslationViewDelegate) {
    instance.detachedAudioTranslationViewDelegate = detachedAudioTranslationViewDelegate;
  }

  @InjectedFieldSignature("com.solrerix.navigator.ui.view.NavigatorActivity.analyticsController")
  public static void injectAnalyticsController(NavigatorActivity instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * The parameter and the activity field are both named pinCodeProvider but hold an
   * IPinCodeProvider value. This class's field of the same name holds the Provider wrapper
   * instead.
   */
  @InjectedFieldSignature("com.solrerix.navigator.ui.view.NavigatorActivity.pinCodeProvider")
  public static void injectPinCodeProvider(NavigatorActivity instance,
      IPinCodeProvider pinCodeProvider) {
    instance.pinCodeProvider = pinCodeProvider;
  }

  /**
   * Receives the value of localeManagerProvider.get() from injectMembers, after the pin code
   * provider and before the device performance class helper.
   */
  @InjectedFieldSignature("com.solrerix.navigator.ui.view.NavigatorActivity.localeManager")
  public static void injectLocaleManager(NavigatorActivity instance, ILocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * Last step of injectMembers, so this field stays unassigned if any earlier get throws.
   */
  @InjectedFieldSignature("com.solrerix.navigator.ui.view.NavigatorActivity.devicePerformanceClassHelper")
  public static void injectDevicePerformanceClassHelper(NavigatorActivity instance,
      DevicePerformanceClassHelper devicePerformanceClassHelper) {
    instance.devicePerformanceClassHelper = devicePerformanceClassHelper;
  }
}
