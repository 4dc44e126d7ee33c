/*
 * Fills the injectable fields of a SplashActivity instance. The view model and theme manager are
 * written through BaseActivity_MembersInjector's static helpers, and deviceInfo is written by this
 * class's own helper. Every injectMembers call pulls a value from each of the three providers, so
 * calling it again overwrites the fields with whatever the providers return at that moment.
 */
package com.meldalor.splash.ui.view;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.core.ui.theme.IThemeManager;
import com.meldalor.core.ui.view.activity.BaseActivity_MembersInjector;
import com.meldalor.splash.ui.viewmodel.ISplashViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ISplashViewModel> viewModelProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<DeviceInfoModule> deviceInfoProvider;

  public SplashActivity_MembersInjector(Provider<ISplashViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<DeviceInfoModule> deviceInfoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ISplashViewModel> viewModelProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<DeviceInfoModule> deviceInfoProvider) {
    return new SplashActivity_MembersInjector(viewModelProvider, themeManagerProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Base-class fields are set first, then the SplashActivity-specific field. The providers are
    // read in that same order.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so SplashActivity.deviceInfo must
   * stay non-private and reachable from this package. The annotation names the field being filled.
   */
  @InjectedFieldSignature("com.meldalor.splash.ui.view.SplashActivity.deviceInfo")
  public static void injectDeviceInfo(SplashActivity instance, DeviceInfoModule deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
