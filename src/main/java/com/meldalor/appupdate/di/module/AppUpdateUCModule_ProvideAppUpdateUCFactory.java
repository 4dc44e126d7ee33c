/*
 * Builds an app-update use case for Dagger by resolving one value from each of nine providers and
 * passing them, with the module, to AppUpdateUCModule.provideAppUpdateUC. create builds the
 * factory and get does the work on each call. proxyProvideAppUpdateUC is the static path that both
 * runs the module method and checks its result. Because get asks every provider anew, any reuse of
 * instances depends on how those providers are bound, not on this class.
 */
package com.meldalor.appupdate.di.module;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.android.network.IConnectionProvider;
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC;
import com.meldalor.core.FonLogger;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.data.cache.contract.ICacheFactory;
import com.meldalor.data.util.scopes.IScopesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppUpdateUCModule_ProvideAppUpdateUCFactory
    implements Factory<IAppUpdateUC> {
  /**
   * Module instance whose provideAppUpdateUC does the construction; the static proxy is invoked on
   * it.
   */
  private final AppUpdateUCModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IConnectionProvider> connectionProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  private final Provider<FonLogger> loggerProvider;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<String> userAgentProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public AppUpdateUCModule_ProvideAppUpdateUCFactory(AppUpdateUCModule module,
      Provider<Context> contextProvider, Provider<IConnectionProvider> connectionProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider, Provider<FonLogger> loggerProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionProvider = connectionProvider;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.loggerProvider = loggerProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.schedulersProvider = schedulersProvider;
    this.scopesProvider = scopesProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public IAppUpdateUC get() {
    // Providers are resolved left to right in the proxy's parameter order. If one throws, the
    // module method never runs; the argument order must match the proxy signature exactly.
    return proxyProvideAppUpdateUC(module, contextProvider.get(), connectionProvider.get(), deviceInfoModuleProvider.get(), loggerProvider.get(), cacheFactoryProvider.get(), okHttpClientBuilderProvider.get(), schedulersProvider.get(), scopesProvider.get(), userAgentProvider.get());
  }

  /**
   * Equivalent to the constructor; gives the component a static way to wire the providers.
   */
  public static AppUpdateUCModule_ProvideAppUpdateUCFactory create(AppUpdateUCModule module,
      Provider<Context> contextProvider, Provider<IConnectionProvider> connectionProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider, Provider<FonLogger> loggerProvider,
      Provider<ICacheFactory> cacheFactoryProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IScopesProvider> scopesProvider,
      Provider<String> userAgentProvider) {
    return new AppUpdateUCModule_ProvideAppUpdateUCFactory(module, contextProvider, connectionProvider, deviceInfoModuleProvider, loggerProvider, cacheFactoryProvider, okHttpClientBuilderProvider, schedulersProvider, scopesProvider, userAgentProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds every dependency.
   */
  public static IAppUpdateUC proxyProvideAppUpdateUC(AppUpdateUCModule instance, Context ctx,
      IConnectionProvider connectionProvider, DeviceInfoModule deviceInfoModule, FonLogger logger,
      ICacheFactory cacheFactory, OkHttpClient.Builder okHttpBuilder, ISchedulerProvider schedulers,
      IScopesProvider scopesProvider, String userAgent) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(instance.provideAppUpdateUC(ctx, connectionProvider, deviceInfoModule, logger, cacheFactory, okHttpBuilder, schedulers, scopesProvider, userAgent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
