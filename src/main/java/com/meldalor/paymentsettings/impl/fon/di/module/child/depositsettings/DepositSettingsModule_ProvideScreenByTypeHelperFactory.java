/*
 * Produces a ScreenByTypeHelper for deposit settings by reading the theme manager, app meta info,
 * info page data source and device info from their providers and passing them to the module's
 * provideScreenByTypeHelper. The constructor and create only store the providers; the values are
 * read when get runs. The static method can also be called directly with values already at hand. A
 * null from the module is rejected before it reaches the caller.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource;
import com.meldalor.core.impl.fon.helper.ScreenByTypeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DepositSettingsModule_ProvideScreenByTypeHelperFactory implements Factory<ScreenByTypeHelper> {

  /**
   * Module instance whose method builds the helper; it is not checked here, so a null module only
   * fails once get or the static helper calls through it.
   */
  private final DepositSettingsModule module;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IInfoPageDataSource> infoPageDataSourceProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  public DepositSettingsModule_ProvideScreenByTypeHelperFactory(DepositSettingsModule module,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IInfoPageDataSource> infoPageDataSourceProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.infoPageDataSourceProvider = infoPageDataSourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ScreenByTypeHelper get() {
    // The four providers are read left to right on every call, so each get may see new dependency
    // instances if those providers are unscoped.
    return provideScreenByTypeHelper(module, themeManagerProvider.get(), appMetaInfoProvider.get(), infoPageDataSourceProvider.get(), deviceInfoProvider.get());
  }

  public static DepositSettingsModule_ProvideScreenByTypeHelperFactory create(
      DepositSettingsModule module, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IInfoPageDataSource> infoPageDataSourceProvider,
      Provider<IDeviceInfo> deviceInfoProvider) {
    return new DepositSettingsModule_ProvideScreenByTypeHelperFactory(module, themeManagerProvider, appMetaInfoProvider, infoPageDataSourceProvider, deviceInfoProvider);
  }

  public static ScreenByTypeHelper provideScreenByTypeHelper(DepositSettingsModule instance,
      IThemeManager themeManager, IAppMetaInfo appMetaInfo,
      IInfoPageDataSource infoPageDataSource, IDeviceInfo deviceInfo) {
    // Throws a NullPointerException when the module returns null instead of handing a null helper
    // onward.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenByTypeHelper(themeManager, appMetaInfo, infoPageDataSource, deviceInfo));
  }
}
