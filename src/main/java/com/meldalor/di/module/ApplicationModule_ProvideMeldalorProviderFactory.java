/*
 * Assembles the FonProvider from nine inputs via ApplicationModule.provideMeldalorProvider: a
 * context, a config data source, an HTTP client builder, an application lifecycle owner, device
 * info, an auth module, a sign module, a logger and a user-agent string. The constructor stores
 * the module and the nine providers without resolving any of them. get() resolves them all and
 * delegates to the static proxy, which calls the module and throws NullPointerException with the
 * fixed message on a null result. The bound type is FonProvider even though the methods use the
 * Meldalor name. FonProvider is also an input to the AppMigrator and AppFeatures factories.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.core.ApplicationLifecycleOwner;
import com.meldalor.core.FonLogger;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.core.domain.datasource.IConfigDataSource;
import com.meldalor.sdk.AuthModule;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SignModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideMeldalorProviderFactory implements Factory<FonProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigDataSource> configDataSourceProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * The lifecycle owner passed to the module. It has the same type that the lifecycle-owner
   * factory produces from the Application.
   */
  private final Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  /**
   * Wildcard-typed, so whatever binding exists for AuthModule<?> is accepted. The factory never
   * inspects the type argument.
   */
  private final Provider<AuthModule<?>> authModuleProvider;

  private final Provider<SignModule> signModuleProvider;

  private final Provider<FonLogger> loggerProvider;

  /**
   * A plain Provider<String>, the same type as the config strings in the config data source
   * factory. It is told apart only by which binding is wired into this position.
   */
  private final Provider<String> userAgentProvider;

  /**
   * The constructor does no resolution or checks, so a provider that would fail is only discovered
   * on the first get().
   */
  public ApplicationModule_ProvideMeldalorProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<IConfigDataSource> configDataSourceProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<AuthModule<?>> authModuleProvider, Provider<SignModule> signModuleProvider,
      Provider<FonLogger> loggerProvider, Provider<String> userAgentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configDataSourceProvider = configDataSourceProvider;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.appLifecycleOwnerProvider = appLifecycleOwnerProvider;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.authModuleProvider = authModuleProvider;
    this.signModuleProvider = signModuleProvider;
    this.loggerProvider = loggerProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public FonProvider get() {
    // Providers are resolved left to right. The config source, HTTP builder and device info may
    // each trigger their own factories, so a failure in any of them aborts creation before
    // provideMeldalorProvider runs.
    return proxyProvideMeldalorProvider(module, contextProvider.get(), configDataSourceProvider.get(), okHttpClientBuilderProvider.get(), appLifecycleOwnerProvider.get(), deviceInfoModuleProvider.get(), authModuleProvider.get(), signModuleProvider.get(), loggerProvider.get(), userAgentProvider.get());
  }

  /**
   * Forwards to the constructor with the same argument order. Adding an input to
   * provideMeldalorProvider therefore means updating the fields, the constructor, create, get and
   * the proxy together.
   */
  public static ApplicationModule_ProvideMeldalorProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<IConfigDataSource> configDataSourceProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<AuthModule<?>> authModuleProvider, Provider<SignModule> signModuleProvider,
      Provider<FonLogger> loggerProvider, Provider<String> userAgentProvider) {
    return new ApplicationModule_ProvideMeldalorProviderFactory(module, contextProvider, configDataSourceProvider, okHttpClientBuilderProvider, appLifecycleOwnerProvider, deviceInfoModuleProvider, authModuleProvider, signModuleProvider, loggerProvider, userAgentProvider);
  }

  /**
   * The parameter order must match provideMeldalorProvider. Only the resulting FonProvider is
   * null-checked, and inputs such as the user agent string pass through unchecked.
   */
  public static FonProvider proxyProvideMeldalorProvider(ApplicationModule instance, Context context,
      IConfigDataSource configDataSource, OkHttpClient.Builder httpClientBuilder,
      ApplicationLifecycleOwner appLifecycleOwner, DeviceInfoModule deviceInfoModule,
      AuthModule<?> authModule, SignModule signModule, FonLogger logger, String userAgent) {
    return Preconditions.checkNotNull(
        instance.provideMeldalorProvider(context, configDataSource, httpClientBuilder, appLifecycleOwner, deviceInfoModule, authModule, signModule, logger, userAgent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
