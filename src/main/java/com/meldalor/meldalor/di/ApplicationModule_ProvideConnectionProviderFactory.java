/*
 * Creates an IConnectionProvider from the Application via
 * ApplicationModule.provideConnectionProvider. The factory keeps only the module and an
 * Application provider; each get() resolves the Application anew and yields whatever the module
 * returns, with a null return turned into an exception.
 */
package com.meldalor.meldalor.di;

import android.app.Application;

import com.meldalor.core.api.network.IConnectionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConnectionProviderFactory
    implements Factory<IConnectionProvider> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideConnectionProviderFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IConnectionProvider get() {
    return provideConnectionProvider(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideConnectionProviderFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideConnectionProviderFactory(module, applicationProvider);
  }

  /**
   * Takes the Application type specifically, not a plain Context, so callers must supply the
   * application object itself.
   */
  public static IConnectionProvider provideConnectionProvider(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionProvider(application));
  }
}
