/*
 * Dagger members injector for BaseFragmentActivity that adds no setters for inherited fields.
 * injectMembers sends the view model and theme manager through BaseActivity_MembersInjector. It
 * sends the router, scheduler provider, session watcher and controllers coordinator through
 * BaseMainActivity_MembersInjector, and only then sets fragmentInjector itself. The order runs
 * from the top base class down and matches the order of the constructor's providers.
 */
package com.meldalor.ui.view.activity;

import androidx.fragment.app.Fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.navigation.Router;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector<VM extends IViewModel>
    implements MembersInjector<BaseFragmentActivity<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs, so the instances are
   * resolved at injection time, not at construction.
   */
  public BaseFragmentActivity_MembersInjector(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * Static factory taking the same seven providers in the constructor's order and returning them
   * wrapped in a new injector typed as MembersInjector.
   */
  public static <VM extends IViewModel> MembersInjector<BaseFragmentActivity<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseFragmentActivity_MembersInjector<VM>(
        viewModelProvider,
        themeManagerProvider,
        routerProvider,
        schedulerProvider,
        sessionWatcherProvider,
        controllerCoordinatorProvider,
        fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseFragmentActivity<VM> instance) {
    // The base injectors' static setters accept this instance because BaseFragmentActivity is a
    // subtype of both BaseActivity and BaseMainActivity.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static so the BaseWorkerActivity and NavigatorActivity injectors can set this inherited field
   * the same way; the value is stored as given, with no null check.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.activity.BaseFragmentActivity.fragmentInjector")
  public static <VM extends IViewModel> void injectFragmentInjector(
      BaseFragmentActivity<VM> instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
