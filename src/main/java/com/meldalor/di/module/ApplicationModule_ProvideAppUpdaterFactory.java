/*
 * Creates the AppUpdater by calling the module's provideAppUpdater with a Context, a
 * DeviceInfoModule, a FonLogger and an update filename String, each resolved from a Provider.
 * get() asks each Provider once per call and throws a NullPointerException if the module yields
 * null. create and proxyProvideAppUpdater mirror the constructor and the module call,
 * respectively.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.core.FonLogger;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.utils.AppUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppUpdaterFactory implements Factory<AppUpdater> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  private final Provider<FonLogger> loggerProvider;

  /**
   * The type alone does not identify this value, because the config filename factory in this
   * package also consumes Provider<String> values. Which String arrives here is decided by whoever
   * constructs this factory.
   */
  private final Provider<String> updateFilenameProvider;

  public ApplicationModule_ProvideAppUpdaterFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<DeviceInfoModule> deviceInfoModuleProvider, Provider<FonLogger> loggerProvider, Provider<String> updateFilenameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.loggerProvider = loggerProvider;
    this.updateFilenameProvider = updateFilenameProvider;
  }

  @Override
  public AppUpdater get() {
    // The arguments are resolved as context, device info, logger and update filename, and passed
    // in that order. A null from provideAppUpdater is rejected with the shared message.
    return Preconditions.checkNotNull(module.provideAppUpdater(contextProvider.get(), deviceInfoModuleProvider.get(), loggerProvider.get(), updateFilenameProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideAppUpdaterFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<DeviceInfoModule> deviceInfoModuleProvider, Provider<FonLogger> loggerProvider, Provider<String> updateFilenameProvider) {
    return new ApplicationModule_ProvideAppUpdaterFactory(module, contextProvider, deviceInfoModuleProvider, loggerProvider, updateFilenameProvider);
  }

  /**
   * This is the direct form: the caller supplies the filename String itself, so a wrong String is
   * not caught here, since only null results are checked.
   */
  public static AppUpdater proxyProvideAppUpdater(ApplicationModule instance, Context context, DeviceInfoModule deviceInfoModule, FonLogger logger, String updateFilename) {
    return Preconditions.checkNotNull(instance.provideAppUpdater(context, deviceInfoModule, logger, updateFilename), "Cannot return null from a non-@Nullable @Provides method");
  }
}
