/*
 * Supplies SocketApi objects to Dagger from two providers, one for a Gson instance and one for an
 * IEltebexOkHttpClientFactory. It passes both to the SocketApi constructor in that order.
 */
package ru.eltebex.chat_sdk.data.repository.api.loader.socket;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.eltebex.common_sdk.api.IEltebexOkHttpClientFactory;

public final class SocketApi_Factory implements Factory<SocketApi> {
  private final Provider<Gson> gsonProvider;

  private final Provider<IEltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider;

  public SocketApi_Factory(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.eltebexOkHttpClientFactoryProvider = eltebexOkHttpClientFactoryProvider;
  }

  @Override
  public SocketApi get() {
    // Resolves both providers on every call, Gson first, and builds a new SocketApi each time.
    // Callers that already hold both values can use newInstance directly.
    return newInstance(gsonProvider.get(), eltebexOkHttpClientFactoryProvider.get());
  }

  public static SocketApi_Factory create(Provider<Gson> gsonProvider,
      Provider<IEltebexOkHttpClientFactory> eltebexOkHttpClientFactoryProvider) {
    return new SocketApi_Factory(gsonProvider, eltebexOkHttpClientFactoryProvider);
  }

  public static SocketApi newInstance(Gson gson,
      IEltebexOkHttpClientFactory eltebexOkHttpClientFactory) {
    return new SocketApi(gson, eltebexOkHttpClientFactory);
  }
}
