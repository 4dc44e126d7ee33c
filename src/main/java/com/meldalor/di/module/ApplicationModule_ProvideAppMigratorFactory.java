/*
 * Assembles an AppMigrator from a context, a FonProvider, device info and a FonLogger via
 * ApplicationModule.provideAppMigrator. The constructor only stores the module and four providers,
 * and nothing is resolved until get(). get() pulls each provider once and passes the values to the
 * static proxy. The proxy is the single point that calls the module, and it rejects a null return
 * with a NullPointerException carrying the fixed message.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.core.FonLogger;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.FonProvider;
import com.meldalor.utils.AppMigrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppMigratorFactory implements Factory<AppMigrator> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  private final Provider<FonLogger> loggerProvider;

  public ApplicationModule_ProvideAppMigratorFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FonProvider> fonProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider, Provider<FonLogger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fonProvider = fonProvider;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppMigrator get() {
    // Java evaluates arguments left to right, so the context provider runs first and the logger
    // provider last. An exception from any provider stops the later ones from being called and the
    // module from running.
    return proxyProvideAppMigrator(module, contextProvider.get(), fonProvider.get(), deviceInfoModuleProvider.get(), loggerProvider.get());
  }

  public static ApplicationModule_ProvideAppMigratorFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<FonProvider> fonProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider, Provider<FonLogger> loggerProvider) {
    return new ApplicationModule_ProvideAppMigratorFactory(module, contextProvider, fonProvider, deviceInfoModuleProvider, loggerProvider);
  }

  /**
   * The FonProvider argument is named fonClient here. Only the returned migrator is null-checked,
   * not the inputs.
   */
  public static AppMigrator proxyProvideAppMigrator(ApplicationModule instance, Context context,
      FonProvider fonClient, DeviceInfoModule deviceInfoModule, FonLogger logger) {
    return Preconditions.checkNotNull(
        instance.provideAppMigrator(context, fonClient, deviceInfoModule, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
