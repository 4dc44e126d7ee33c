/*
 * Fills the dependency fields of a BaseWorkerActivity through Dagger's MembersInjector contract.
 * Fifteen providers are captured at construction, either by the constructor or by the static
 * create factory. Each injectMembers call pulls one value from every provider and writes it into
 * the activity: the first two through BaseActivity2_MembersInjector, the next nine through
 * BaseMainActivity_MembersInjector, and the last four through this class's own static setters. The
 * injector keeps no state for any one activity, so a single instance can fill many activities in
 * turn.
 */
package com.meldalor.core.ui.view.activity;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.ui.view.activity.BaseActivity2_MembersInjector;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC;
import com.meldalor.core.ui.viewmodel.contract.IWorkerViewModel;
import com.meldalor.loadbalancer.commons.LoadBalancerHolder;
import com.meldalor.navigation.api.INavigable;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseWorkerActivity_MembersInjector<I extends IWorkerViewModel> implements MembersInjector<BaseWorkerActivity<I>> {
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * Feeds BaseMainActivity_MembersInjector.injectAppMetaInfo, a field of a superclass, not the
   * appInfo field this class declares.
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
   * Feeds this class's own appInfo field. Whether it returns the same object as
   * appMetaInfoProvider depends on the bindings behind the two providers, not on this class.
   */
  private final Provider<IAppMetaInfo> appInfoProvider;

  private final Provider<LoadBalancerHolder> balancerHolderProvider;

  /**
   * Only stores the providers and calls no get() here, so dependencies are resolved at each
   * injectMembers call, not when the injector is built. Position decides which field each provider
   * feeds. The two IAppMetaInfo providers share a type, so swapping them still compiles but sends
   * each value to the other field.
   */
  public BaseWorkerActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppMetaInfo> appInfoProvider, Provider<LoadBalancerHolder> balancerHolderProvider) {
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
  }

  public static <I extends IWorkerViewModel> MembersInjector<BaseWorkerActivity<I>> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider, Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<IIntentHandler> intentHandlerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IAppMetaInfo> appInfoProvider, Provider<LoadBalancerHolder> balancerHolderProvider) {
    return new BaseWorkerActivity_MembersInjector<I>(themeManagerProvider, customSplashManagerProvider, routerProvider, appMetaInfoProvider, schedulerProvider, sessionWatcherProvider, controllerCoordinatorProvider, injectedNavigableProvider, pinWasEnteredAgentProvider, contentRepositoryProvider, rxAuthProcessStateUCProvider, intentHandlerProvider, currencyFormatterProvider, appInfoProvider, balancerHolderProvider);
  }

  @Override
  public void injectMembers(BaseWorkerActivity<I> instance) {
    BaseActivity2_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseActivity2_MembersInjector.injectCustomSplashManager(instance, customSplashManagerProvider.get());
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    BaseMainActivity_MembersInjector.injectInjectedNavigable(instance, injectedNavigableProvider.get());
    BaseMainActivity_MembersInjector.injectPinWasEnteredAgent(instance, pinWasEnteredAgentProvider.get());
    BaseMainActivity_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    BaseMainActivity_MembersInjector.injectRxAuthProcessStateUC(instance, rxAuthProcessStateUCProvider.get());
    // These last four fields are declared on BaseWorkerActivity itself, so this class's own
    // setters write them.
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectAppInfo(instance, appInfoProvider.get());
    injectBalancerHolder(instance, balancerHolderProvider.get());
  }

  /**
   * Public and static, so other code can set this one field without a full injector, just as this
   * class reuses BaseMainActivity_MembersInjector's setters above. The annotation records the
   * exact field written.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseWorkerActivity.intentHandler")
  public static <I extends IWorkerViewModel> void injectIntentHandler(
      BaseWorkerActivity<I> instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseWorkerActivity.currencyFormatter")
  public static <I extends IWorkerViewModel> void injectCurrencyFormatter(
      BaseWorkerActivity<I> instance, ICurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseWorkerActivity.appInfo")
  public static <I extends IWorkerViewModel> void injectAppInfo(BaseWorkerActivity<I> instance,
      IAppMetaInfo appInfo) {
    // A direct assignment, which needs the field to be visible from this package. There is no null
    // check, so a null from appInfoProvider is stored as is.
    instance.appInfo = appInfo;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseWorkerActivity.balancerHolder")
  public static <I extends IWorkerViewModel> void injectBalancerHolder(
      BaseWorkerActivity<I> instance, LoadBalancerHolder balancerHolder) {
    // Same pattern as the other setters. The value from balancerHolderProvider is stored without
    // inspection and replaces any earlier one.
    instance.balancerHolder = balancerHolder;
  }
}
