/*
 * Provides an OkHttpClient.Builder from a Context through
 * ApplicationModule.provideHttpClientBuilder. get() resolves the context and calls the static
 * proxy, which rejects a null builder with a NullPointerException carrying the fixed message.
 */
package com.meldalor.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideHttpClientBuilderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The bound type is the OkHttpClient.Builder itself, so a consumer still needs build() to obtain
   * a client.
   */
  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideHttpClientBuilder(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideHttpClientBuilderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideHttpClientBuilderFactory(module, contextProvider);
  }

  public static OkHttpClient.Builder proxyProvideHttpClientBuilder(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideHttpClientBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
