/*
 * Injects the four dependencies of a PinCodeSetupActivity. The constructor stores one Provider per
 * dependency. injectMembers then pulls a value from each Provider and passes it to a static
 * setter, working down the hierarchy. It starts with the BaseActivity2 fields (theme and splash
 * managers), moves to the BasePinCodeActivity field (controller coordinator), and ends with
 * appMetaInfo, the only field declared by this activity. Because the ancestors' setters are
 * reused, each inherited field is assigned in one place only.
 */
package com.solrerix.pinsettings.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.activity.BaseActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PinCodeSetupActivity_MembersInjector implements MembersInjector<PinCodeSetupActivity> {
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  /**
   * The only dependency not shared with BasePinCodeActivity_MembersInjector.
   */
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public PinCodeSetupActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.customSplashManagerProvider = customSplashManagerProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  public static MembersInjector<PinCodeSetupActivity> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new PinCodeSetupActivity_MembersInjector(themeManagerProvider, customSplashManagerProvider, controllerCoordinatorProvider, appMetaInfoProvider);
  }

  @Override
  public void injectMembers(PinCodeSetupActivity instance) {
    // Ancestor fields come first, then the subclass field. A fresh get() is made on every call, so
    // injecting twice may yield different instances unless the Provider is scoped.
    BaseActivity2_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseActivity2_MembersInjector.injectCustomSplashManager(instance, customSplashManagerProvider.get());
    // Reuses the base pin-code injector's setter. That setter accepts this instance because
    // PinCodeSetupActivity is a BasePinCodeActivity.
    BasePinCodeActivity_MembersInjector.injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
    injectAppMetaInfo(instance, appMetaInfoProvider.get());
  }

  /**
   * Static so that any injector handling this activity can set appMetaInfo. It writes the field
   * directly, so the field must not be private.
   */
  @InjectedFieldSignature("com.solrerix.pinsettings.impl.ui.view.PinCodeSetupActivity.appMetaInfo")
  public static void injectAppMetaInfo(PinCodeSetupActivity instance, IAppMetaInfo appMetaInfo) {
    instance.appMetaInfo = appMetaInfo;
  }
}
