/*
 * Injects the four dependencies of a PinLockActivity. The constructor captures a Provider for each
 * one. injectMembers resolves the Providers in order: the two BaseActivity2 managers, then the
 * controller coordinator through BasePinCodeActivity_MembersInjector's setter, and last the
 * router. The router is the only field this activity declares. Sharing the ancestors' static
 * setters keeps inherited fields assigned in one place.
 */
package com.solrerix.pinsettings.impl.ui.view;

import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.activity.BaseActivity2_MembersInjector;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PinLockActivity_MembersInjector implements MembersInjector<PinLockActivity> {
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  /**
   * The only dependency not shared with BasePinCodeActivity_MembersInjector.
   */
  private final Provider<IRouter> routerProvider;

  public PinLockActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<IRouter> routerProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.customSplashManagerProvider = customSplashManagerProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<PinLockActivity> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<IRouter> routerProvider) {
    return new PinLockActivity_MembersInjector(themeManagerProvider, customSplashManagerProvider, controllerCoordinatorProvider, routerProvider);
  }

  @Override
  public void injectMembers(PinLockActivity instance) {
    // Each Provider is queried once per call, in ancestor-first order. The router is set last,
    // after every inherited field is in place.
    BaseActivity2_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseActivity2_MembersInjector.injectCustomSplashManager(instance, customSplashManagerProvider.get());
    // The static setter of the base pin-code injector accepts this instance because
    // PinLockActivity is a BasePinCodeActivity.
    BasePinCodeActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes router directly, so the field must be visible to this class. The annotation names the
   * field it sets.
   */
  @InjectedFieldSignature("com.solrerix.pinsettings.impl.ui.view.PinLockActivity.router")
  public static void injectRouter(PinLockActivity instance, IRouter router) {
    instance.router = router;
  }
}
