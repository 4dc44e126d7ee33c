/*
 * Produces the OkHttpClient by giving ApplicationModule.provideHttpClient an OkHttpClient.Builder
 * taken from the injected provider. The builder is resolved first, so its interceptors and
 * settings are whatever the builder binding set up; the module turns it into the client and a null
 * result throws.
 */
package com.meldalor.meldalor.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ApplicationModule_ProvideHttpClientFactory(
      ApplicationModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module, builderProvider.get());
  }

  public static ApplicationModule_ProvideHttpClientFactory create(
      ApplicationModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ApplicationModule_ProvideHttpClientFactory(module, builderProvider);
  }

  /**
   * Accepts a builder that the caller may already have configured.
   */
  public static OkHttpClient provideHttpClient(
      ApplicationModule instance, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(builder));
  }
}
