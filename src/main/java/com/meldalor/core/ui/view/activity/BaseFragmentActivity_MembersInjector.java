/*
 * Fills every injected field of a BaseFragmentActivity, in a fixed order: view model, theme
 * manager, router, scheduler provider, session watcher, controller coordinator and finally the
 * fragment injector. The constructor only stores the seven providers, and injectMembers takes one
 * value from each. Only the fragment injector has a setter in this class. The other six fields go
 * through the static setters of BaseActivity_MembersInjector and BaseMainActivity_MembersInjector,
 * so the field names and setter signatures in those classes must stay in step with the calls made
 * here.
 */
package com.meldalor.core.ui.view.activity;

import androidx.fragment.app.Fragment;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.contract.ISessionController.Watcher;
import com.meldalor.navigation.android.Router;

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

  private final Provider<Watcher> sessionWatcherProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  /**
   * Supplies the dispatcher that injects this activity's fragments. It is read once per
   * injectMembers call, so the instance keeps whatever object the provider returned at that
   * moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseFragmentActivity_MembersInjector(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<Watcher> sessionWatcherProvider,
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
   * Static factory equivalent to the constructor. It lets VM be inferred from the provider
   * arguments instead of being written as a type argument.
   */
  public static <VM extends IViewModel> MembersInjector<BaseFragmentActivity<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<Router> routerProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<Watcher> sessionWatcherProvider,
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
    // Each provider is asked for a value only when its field is about to be set. If one throws,
    // the fields before it keep their new values, and the later ones, including fragmentInjector,
    // keep their old ones.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseMainActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseMainActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseMainActivity_MembersInjector.injectSessionWatcher(instance, sessionWatcherProvider.get());
    BaseMainActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.core.ui.view.activity.BaseFragmentActivity.fragmentInjector")
  public static <VM extends IViewModel> void injectFragmentInjector(
      BaseFragmentActivity<VM> instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // Plain assignment with no null check. A second injectMembers call replaces the dispatcher
    // rather than adding to it.
    instance.fragmentInjector = fragmentInjector;
  }
}
