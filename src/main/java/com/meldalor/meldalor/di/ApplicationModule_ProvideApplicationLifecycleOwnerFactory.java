/*
 * Builds an ApplicationLifecycleOwner from the Application by delegating to ApplicationModule;
 * get() resolves the Application from its provider at call time, then the static helper calls the
 * module and rejects a null result.
 */
package com.meldalor.meldalor.di;

import android.app.Application;

import com.meldalor.core.commons.lifecycle.ApplicationLifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationLifecycleOwnerFactory
    implements Factory<ApplicationLifecycleOwner> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideApplicationLifecycleOwnerFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplicationLifecycleOwner get() {
    // The Application is fetched on every call, not in the constructor, so the provider is only
    // consulted when a lifecycle owner is actually requested.
    return provideApplicationLifecycleOwner(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationLifecycleOwnerFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideApplicationLifecycleOwnerFactory(
        module, applicationProvider);
  }

  public static ApplicationLifecycleOwner provideApplicationLifecycleOwner(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationLifecycleOwner(application));
  }
}
