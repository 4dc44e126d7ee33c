/*
 * Dagger members injector for BaseMainActivity. injectMembers first routes the view model and
 * theme manager through BaseActivity_MembersInjector's static setters. It then writes the router,
 * scheduler provider, session watcher and controllers coordinator through its own four static
 * setters. Those four setters are shared, because the BaseFragmentActivity, BaseWorkerActivity and
 * NavigatorActivity injectors call them for the same inherited fields.
 */
package com.meldalor.ui.view.activity;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.navigation.Router;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseMainActivity_MembersInjector<VM extends IViewModel>
    implements MembersInjector<BaseMainActivity<VM>> {
  /**
   * Typed by VM, so the provider must yield the view model type the activity is parameterized
   * with.
   */
  private final Provider<VM> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  /**
   * Holds six providers, one per injected field; they are stored, not called, so nothing is
   * resolved until injectMembers.
   */
  public BaseMainActivity_MembersInjector(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
  }

  /**
   * Static factory that passes the six providers to the constructor in unchanged order.
   */
  public static <VM extends IViewModel> MembersInjector<BaseMainActivity<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider) {
    return new BaseMainActivity_MembersInjector<VM>(
        viewModelProvider,
        themeManagerProvider,
        routerProvider,
        schedulerProvider,
        sessionWatcherProvider,
        controllerCoordinatorProvider);
  }

  /**
   * Each call pulls a value from all six providers, so a provider bound without scoping can give
   * each activity instance a fresh object.
   */
  @Override
  public void injectMembers(BaseMainActivity<VM> instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    // Fields of BaseMainActivity itself are set after the two inherited from BaseActivity; if a
    // provider throws here, the earlier fields remain assigned and later ones keep whatever they
    // held.
    injectRouter(instance, routerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
  }

  /**
   * Each static setter writes a BaseMainActivity field directly, so those fields must be reachable
   * from this package; the value is stored exactly as passed.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseMainActivity.router")
  public static <VM extends IViewModel> void injectRouter(
      BaseMainActivity<VM> instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseMainActivity.schedulerProvider")
  public static <VM extends IViewModel> void injectSchedulerProvider(
      BaseMainActivity<VM> instance, ISchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseMainActivity.sessionWatcher")
  public static <VM extends IViewModel> void injectSessionWatcher(
      BaseMainActivity<VM> instance, ISessionController.Watcher sessionWatcher) {
    instance.sessionWatcher = sessionWatcher;
  }

  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseMainActivity.controllerCoordinator")
  public static <VM extends IViewModel> void injectControllerCoordinator(
      BaseMainActivity<VM> instance, IControllersCoordinator controllerCoordinator) {
    instance.controllerCoordinator = controllerCoordinator;
  }
}
