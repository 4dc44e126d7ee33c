/*
 * Supplies an OkHttpClient.Builder by handing a Context to
 * ApplicationModule.provideHttpClientBuilder through the static proxy, which refuses a null
 * result.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideHttpClientBuilderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each call reads the Context provider and runs the module method again. Callers get whatever
    // builder that method returns on that call, and no builder is kept in this class.
    return proxyProvideHttpClientBuilder(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideHttpClientBuilderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideHttpClientBuilderFactory(module, contextProvider);
  }

  public static OkHttpClient.Builder proxyProvideHttpClientBuilder(ApplicationModule instance,
      Context context) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideHttpClientBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
