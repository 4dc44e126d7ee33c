/*
 * Supplies the ApplicationLifecycleOwner that ApplicationModule.provideApplicationLifecycleOwner
 * builds from the Application. Each get() resolves the application provider and calls the static
 * proxy. The proxy enforces a non-null result with a NullPointerException carrying the fixed
 * message.
 */
package com.meldalor.di.module;

import android.app.Application;

import com.meldalor.core.ApplicationLifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationLifecycleOwnerFactory implements Factory<ApplicationLifecycleOwner> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than a value, so the Application is only fetched when a lifecycle
   * owner is requested.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationLifecycleOwnerFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationLifecycleOwner get() {
    return proxyProvideApplicationLifecycleOwner(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationLifecycleOwnerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationLifecycleOwnerFactory(module, applicationProvider);
  }

  /**
   * Lets callers that already hold the Application skip the factory. What happens with a null
   * application is left to the module method, because only the return value is checked.
   */
  public static ApplicationLifecycleOwner proxyProvideApplicationLifecycleOwner(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideApplicationLifecycleOwner(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
