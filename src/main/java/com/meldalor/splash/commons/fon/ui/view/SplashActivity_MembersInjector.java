/*
 * Fills the injected fields of a SplashActivity after the object already exists. It holds one
 * provider per field, and injectMembers pulls one value from each and hands it to a setter. The
 * first two fields, declared by BaseActivity2, are set through that class's own injector. The
 * remaining five fields of SplashActivity are set through the static inject methods here. Those
 * methods are public and static, so a single field can be set without building this injector.
 */
package com.meldalor.splash.commons.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.helper.DevicePerformanceClassHelper;
import com.meldalor.core.commons.ui.view.activity.BaseActivity2_MembersInjector;
import com.meldalor.navigation.api.INavigable;
import com.meldalor.navigation.api.IRouter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<INavigable> injectedNavigableProvider;

  /**
   * A second IThemeManager provider, separate from themeManagerProvider: the base-class field and
   * SplashActivity's own iThemeManager field each get their own provider, which may or may not
   * yield the same object depending on the binding's scope.
   */
  private final Provider<IThemeManager> iThemeManagerProvider;

  private final Provider<DevicePerformanceClassHelper> devicePerformanceClassHelperProvider;

  /**
   * Argument order must match the order in which the caller passes providers; both IThemeManager
   * parameters share a type, so swapping them would still compile without any error.
   */
  public SplashActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IThemeManager> iThemeManagerProvider,
      Provider<DevicePerformanceClassHelper> devicePerformanceClassHelperProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.customSplashManagerProvider = customSplashManagerProvider;
    this.routerProvider = routerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.injectedNavigableProvider = injectedNavigableProvider;
    this.iThemeManagerProvider = iThemeManagerProvider;
    this.devicePerformanceClassHelperProvider = devicePerformanceClassHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IRouter> routerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<INavigable> injectedNavigableProvider,
      Provider<IThemeManager> iThemeManagerProvider,
      Provider<DevicePerformanceClassHelper> devicePerformanceClassHelperProvider) {
    return new SplashActivity_MembersInjector(themeManagerProvider, customSplashManagerProvider, routerProvider, appMetaInfoProvider, injectedNavigableProvider, iThemeManagerProvider, devicePerformanceClassHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Superclass fields are set before the subclass fields, matching Dagger's rule of injecting a
    // supertype's members first; each provider is queried exactly once per injectMembers call.
    BaseActivity2_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseActivity2_MembersInjector.injectCustomSplashManager(instance, customSplashManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // No null check happens here, so whatever the INavigable provider returns is stored as is.
    injectInjectedNavigable(instance, injectedNavigableProvider.get());
    injectIThemeManager(instance, iThemeManagerProvider.get());
    injectDevicePerformanceClassHelper(instance, devicePerformanceClassHelperProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field each static setter writes; the setter
   * assigns directly, so the field must be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.meldalor.splash.commons.fon.ui.view.SplashActivity.router")
  public static void injectRouter(SplashActivity instance, IRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.meldalor.splash.commons.fon.ui.view.SplashActivity.appMetaInfo")
  public static void injectAppMetaInfo(SplashActivity instance, IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }

  @InjectedFieldSignature("com.meldalor.splash.commons.fon.ui.view.SplashActivity.injectedNavigable")
  public static void injectInjectedNavigable(SplashActivity instance,
      INavigable injectedNavigable) {
    instance.injectedNavigable = injectedNavigable;
  }

  @InjectedFieldSignature("com.meldalor.splash.commons.fon.ui.view.SplashActivity.iThemeManager")
  public static void injectIThemeManager(SplashActivity instance, IThemeManager iThemeManager) {
    instance.iThemeManager = iThemeManager;
  }

  @InjectedFieldSignature("com.meldalor.splash.commons.fon.ui.view.SplashActivity.devicePerformanceClassHelper")
  public static void injectDevicePerformanceClassHelper(SplashActivity instance,
      DevicePerformanceClassHelper devicePerformanceClassHelper) {
    instance.devicePerformanceClassHelper = devicePerformanceClassHelper;
  }
}
