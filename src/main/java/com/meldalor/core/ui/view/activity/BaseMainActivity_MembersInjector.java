package com.meldalor.core.ui.view.activity;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.contract.ISessionController.Watcher;
import com.meldalor.navigation.android.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields BaseMainActivity adds on top of BaseActivity: router, scheduler provider,
 * session watcher and controller coordinator. Its static inject methods are shared with the
 * injectors of BaseFragmentActivity and BaseWorkerActivity.
 */
public final class BaseMainActivity_MembersInjector<VM extends IViewModel>
    implements MembersInjector<BaseMainActivity<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  public BaseMainActivity_MembersInjector(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
  }

  public static <VM extends IViewModel> MembersInjector<BaseMainActivity<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<Watcher> sessionWatcherProvider,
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
   * Every provider is asked for a value on each injection, even one already set on the instance.
   * Injecting the same activity twice therefore overwrites each field with whatever its provider
   * returns then.
   */
  @Override
  public void injectMembers(BaseMainActivity<VM> instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    // The fields BaseMainActivity adds are set only after both BaseActivity fields are filled.
    injectRouter(instance, routerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
  }

  /**
   * Each setter writes straight to a field of the instance, so that field cannot be private.
   * Renaming a field here breaks all three subclass injectors that call these methods.
   */
  public static <VM extends IViewModel> void injectRouter(
      BaseMainActivity<VM> instance, Router router) {
    instance.router = router;
  }

  public static <VM extends IViewModel> void injectSchedulerProvider(
      BaseMainActivity<VM> instance, ISchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static <VM extends IViewModel> void injectSessionWatcher(
      BaseMainActivity<VM> instance, Watcher sessionWatcher) {
    instance.sessionWatcher = sessionWatcher;
  }

  public static <VM extends IViewModel> void injectControllerCoordinator(
      BaseMainActivity<VM> instance, IControllersCoordinator controllerCoordinator) {
    instance.controllerCoordinator = controllerCoordinator;
  }
}
