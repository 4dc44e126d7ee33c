/*
 * Provides an IConnectionProvider derived from the Application through
 * ApplicationModule.provideConnectionProvider. get() fetches the application on every call and
 * delegates to the static proxy. The proxy turns a null module result into a NullPointerException
 * with the fixed message.
 */
package com.meldalor.di.module;

import android.app.Application;

import com.meldalor.android.network.IConnectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConnectionProviderFactory implements Factory<IConnectionProvider> {
  private final ApplicationModule module;

  /**
   * This is resolved on each get() call, so whether one Application instance is shared depends on
   * the binding behind this provider.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnectionProviderFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IConnectionProvider get() {
    return proxyProvideConnectionProvider(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideConnectionProviderFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnectionProviderFactory(module, applicationProvider);
  }

  /**
   * Null-checks only the returned connection provider, not the Application argument.
   */
  public static IConnectionProvider proxyProvideConnectionProvider(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideConnectionProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
