/*
 * Fills the injectable fields of a BasePinCodeActivity after it has been created. The constructor
 * keeps one Provider per dependency. injectMembers takes one value from each Provider and writes
 * it into the activity. The theme and splash managers go through BaseActivity2_MembersInjector's
 * static setters. Only the controller coordinator is assigned here, by a static method that the
 * PinCodeSetupActivity and PinLockActivity injectors also call.
 */
package com.solrerix.pinsettings.impl.ui.view;

import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator;
import com.meldalor.core.api.ui.customsplash.ICustomSplashManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.ui.view.activity.BaseActivity2_MembersInjector;
import com.meldalor.pinsettings.impl.ui.viewmodel.IBasePinCodeViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BasePinCodeActivity_MembersInjector<VM extends IBasePinCodeViewModel> implements MembersInjector<BasePinCodeActivity<VM>> {
  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<ICustomSplashManager> customSplashManagerProvider;

  private final Provider<IControllersCoordinator> controllerCoordinatorProvider;

  public BasePinCodeActivity_MembersInjector(Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider) {
    this.themeManagerProvider = themeManagerProvider;
    this.customSplashManagerProvider = customSplashManagerProvider;
    this.controllerCoordinatorProvider = controllerCoordinatorProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor. VM is inferred at the call site,
   * so one injector class serves the activity whatever view-model type it is parameterised with.
   */
  public static <VM extends IBasePinCodeViewModel> MembersInjector<BasePinCodeActivity<VM>> create(
      Provider<IThemeManager> themeManagerProvider,
      Provider<ICustomSplashManager> customSplashManagerProvider,
      Provider<IControllersCoordinator> controllerCoordinatorProvider) {
    return new BasePinCodeActivity_MembersInjector<VM>(themeManagerProvider, customSplashManagerProvider, controllerCoordinatorProvider);
  }

  @Override
  public void injectMembers(BasePinCodeActivity<VM> instance) {
    // Inherited BaseActivity2 fields are set before this class's own field. Each get() runs once
    // per injectMembers call, so whether instances are shared depends on the scoping of each
    // Provider.
    BaseActivity2_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseActivity2_MembersInjector.injectCustomSplashManager(instance, customSplashManagerProvider.get());
    injectControllerCoordinator(instance, controllerCoordinatorProvider.get());
  }

  /**
   * Public and static so that subclass injectors can set this inherited field without repeating
   * the assignment. The annotation records which field is written.
   */
  @InjectedFieldSignature("com.solrerix.pinsettings.impl.ui.view.BasePinCodeActivity.controllerCoordinator")
  public static <VM extends IBasePinCodeViewModel> void injectControllerCoordinator(
      BasePinCodeActivity<VM> instance, IControllersCoordinator controllerCoordinator) {
    // A direct field write, so controllerCoordinator must be visible to this class and cannot be
    // private.
    instance.controllerCoordinator = controllerCoordinator;
  }
}
