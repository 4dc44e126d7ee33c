/*
 * Lets Dagger obtain an ApiFactory by resolving a Gson instance and an IEltebexOkHttpClientFactory
 * from the stored providers at get time and handing both to the ApiFactory constructor; each get
 * call builds a new ApiFactory.
 */
package ru.eltebex.common_sdk.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiFactory_Factory implements Factory<ApiFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<IEltebexOkHttpClientFactory> okHttpClientFactoryProvider;

  public ApiFactory_Factory(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> okHttpClientFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public ApiFactory get() {
    // Gson is resolved before the client factory, matching the constructor's argument order.
    return newInstance(gsonProvider.get(), okHttpClientFactoryProvider.get());
  }

  public static ApiFactory_Factory create(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> okHttpClientFactoryProvider) {
    return new ApiFactory_Factory(gsonProvider, okHttpClientFactoryProvider);
  }

  public static ApiFactory newInstance(Gson gson,
      IEltebexOkHttpClientFactory okHttpClientFactory) {
    return new ApiFactory(gson, okHttpClientFactory);
  }
}
