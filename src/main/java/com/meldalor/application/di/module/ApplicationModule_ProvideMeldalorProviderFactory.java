/*
 * Supplies a FonProvider by gathering nine inputs and passing them to
 * ApplicationModule.provideMeldalorProvider. The constructor, or create(), stores the module with
 * one Provider per input. get() reads every provider in parameter order and forwards the values to
 * the static proxy, which calls the module method and rejects a null result. Several inputs have
 * the same types that other factories in this package supply: the OkHttpClient.Builder, the
 * DeviceInfoModule, the FonLogger and the user-agent String.
 */
package com.meldalor.application.di.module;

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

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideMeldalorProviderFactory implements Factory<FonProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigDataSource> configDataSourceProvider;

  /**
   * Only the Provider is kept here. A builder is fetched from it at each get() call rather than
   * once at construction.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * The lifecycle owner is passed to the module like any other input, and this class does not
   * observe it.
   */
  private final Provider<ApplicationLifecycleOwner> appLifecycleOwnerProvider;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  /**
   * The wildcard lets this field hold the provider whatever AuthModule type argument it produces.
   * The value is forwarded to the module without any cast.
   */
  private final Provider<AuthModule<?>> authModuleProvider;

  private final Provider<SignModule> signModuleProvider;

  private final Provider<FonLogger> loggerProvider;

  /**
   * Holds a String input of the same type that ApplicationModule_ProvideUserAgentFactory returns.
   * It is read last in get().
   */
  private final Provider<String> userAgentProvider;

  /**
   * Only stores references and calls no provider until get(), so constructing this factory
   * triggers no work in any input.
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
    // Inputs are resolved left to right in this order before the module method is called.
    // Reordering the parameters requires regenerating this class, since the positional arguments
    // must match provideMeldalorProvider exactly.
    return proxyProvideMeldalorProvider(module, contextProvider.get(), configDataSourceProvider.get(), okHttpClientBuilderProvider.get(), appLifecycleOwnerProvider.get(), deviceInfoModuleProvider.get(), authModuleProvider.get(), signModuleProvider.get(), loggerProvider.get(), userAgentProvider.get());
  }

  /**
   * Does the same as calling the constructor and reads no provider.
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

  public static FonProvider proxyProvideMeldalorProvider(ApplicationModule instance, Context context,
      IConfigDataSource configDataSource, OkHttpClient.Builder okHttpClientBuilder,
      ApplicationLifecycleOwner appLifecycleOwner, DeviceInfoModule deviceInfoModule,
      AuthModule<?> authModule, SignModule signModule, FonLogger logger, String userAgent) {
    // A null result from provideMeldalorProvider throws a NullPointerException with this message.
    // Inputs passed in as null are not checked here.
    return Preconditions.checkNotNull(instance.provideMeldalorProvider(context, configDataSource, okHttpClientBuilder, appLifecycleOwner, deviceInfoModule, authModule, signModule, logger, userAgent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
