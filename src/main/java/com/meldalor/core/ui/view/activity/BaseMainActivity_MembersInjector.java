/*
 * Builds, from eleven providers given to the constructor or to create, the injector that fills a
 * BaseMainActivity instance. injectMembers first sets the theme manager and the custom splash
 * manager through the static setters of BaseActivity2_MembersInjector. It then takes one value
 * from each remaining provider and hands it to this class's own static setter, which writes a
 * single field. Those setters hold no state and use no provider, so they can run on any
 * BaseMainActivity without this injector. BaseFragmentActivity_MembersInjector calls four of them:
 * router, scheduler provider, session watcher and controller coordinator.
 */
package com.meldalor.core.ui.view.activity;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.ui.view.activity.BaseActivity2_MembersInjector;
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC;
import com.meldalor.navigation.api.INavigable;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the fields BaseMainActivity adds on top of BaseActivity2: router, app info, scheduler
 * provider, session watcher, controller coordinator, navigable, PIN agent, content repository and
 * auth process use case. Its static inject methods are shared with the injectors of
 * BaseWorkerActivity and its subclasses.
 */
public final class BaseMainActivity_MembersInjector<VM extends IViewModel>
    implements MembersInjector<BaseMainActivity<VM>> {
  /**
   * This provider and the splash manager provider feed the setters of
   * BaseActivity2_MembersInjector. The other nine feed this class's own setters.
   */
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  private final Provider<INavigable> injectedNavigableProvider;

  private final Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider;

  /**
   * Only stores the providers. No get() is called until injectMembers, so building the injector
   * asks no provider for a value.
   */
  public BaseMainActivity_MembersInjector(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider) {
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
  }

  /**
   * Same as the constructor, but VM is inferred at the call site and the result is typed as the
   * MembersInjector interface.
   */
  public static <VM extends IViewModel> MembersInjector<BaseMainActivity<VM>> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider) {
    return new BaseMainActivity_MembersInjector<VM>(themeManagerProvider, customSplashManagerProvider, routerProvider, appMetaInfoProvider, schedulerProvider, sessionWatcherProvider, controllerCoordinatorProvider, injectedNavigableProvider, pinWasEnteredAgentProvider, contentRepositoryProvider, rxAuthProcessStateUCProvider);
  }

  @Override
  public void injectMembers(BaseMainActivity<VM> instance) {
    // The eleven get() calls run one at a time in this order, each just before its setter. If any
    // provider throws, the fields set earlier keep their new values and the rest keep their old
    // ones.
    BaseActivity2_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseActivity2_MembersInjector.injectCustomSplashManager(instance, customSplashManagerProvider.get());
    // The fields BaseMainActivity adds are set only after the BaseActivity2 fields are filled.
    injectRouter(instance, routerProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    injectInjectedNavigable(instance, injectedNavigableProvider.get());
    injectPinWasEnteredAgent(instance, pinWasEnteredAgentProvider.get());
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectRxAuthProcessStateUC(instance, rxAuthProcessStateUCProvider.get());
  }

  /**
   * Each setter writes straight to a field of the instance, so that field cannot be private.
   * Renaming a field here breaks the subclass injectors that call these methods.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.router")
  public static <VM extends IViewModel> void injectRouter(
      BaseMainActivity<VM> instance, IRouter router) {
    // No null check. A provider that returns null leaves router null, and nothing in this class
    // reports it.
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.appMetaInfo")
  public static <VM extends IViewModel> void injectAppMetaInfo(
      BaseMainActivity<VM> instance, IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }

  /**
   * The annotation string must name the field exactly as it is declared on BaseMainActivity,
   * package and class included.
   */
  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.schedulerProvider")
  public static <VM extends IViewModel> void injectSchedulerProvider(
      BaseMainActivity<VM> instance, ISchedulerProvider schedulerProvider) {
    // The field and the parameter share the name schedulerProvider, but the value is an
    // ISchedulerProvider, not a javax.inject Provider. It is stored once and not fetched again on
    // each use.
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.sessionWatcher")
  public static <VM extends IViewModel> void injectSessionWatcher(
      BaseMainActivity<VM> instance, ISessionController.Watcher sessionWatcher) {
    // A repeated injectMembers call replaces the watcher with whatever the provider returns at
    // that time. The previous watcher is simply overwritten, with no cleanup here.
    instance.sessionWatcher = sessionWatcher;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.controllerCoordinator")
  public static <VM extends IViewModel> void injectControllerCoordinator(
      BaseMainActivity<VM> instance, IControllersCoordinator controllerCoordinator) {
    instance.controllerCoordinator = controllerCoordinator;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.injectedNavigable")
  public static <VM extends IViewModel> void injectInjectedNavigable(
      BaseMainActivity<VM> instance, INavigable injectedNavigable) {
    instance.injectedNavigable = injectedNavigable;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.pinWasEnteredAgent")
  public static <VM extends IViewModel> void injectPinWasEnteredAgent(
      BaseMainActivity<VM> instance, IPinWasEnteredAgent pinWasEnteredAgent) {
    // Like every setter here, it touches only this one field. Calling it alone after injection
    // swaps the PIN agent without affecting the others.
    instance.pinWasEnteredAgent = pinWasEnteredAgent;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.contentRepository")
  public static <VM extends IViewModel> void injectContentRepository(
      BaseMainActivity<VM> instance, IContentRepositoryRx contentRepository) {
    instance.contentRepository = contentRepository;
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseMainActivity.rxAuthProcessStateUC")
  public static <VM extends IViewModel> void injectRxAuthProcessStateUC(
      BaseMainActivity<VM> instance, IRxAuthProcessStateUC rxAuthProcessStateUC) {
    // rxAuthProcessStateUC is written last in injectMembers. Once this setter has run in a given
    // pass, every other field from that pass has already been set.
    instance.rxAuthProcessStateUC = rxAuthProcessStateUC;
  }
}
