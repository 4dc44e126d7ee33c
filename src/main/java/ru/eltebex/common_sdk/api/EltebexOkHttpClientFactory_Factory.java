package ru.eltebex.common_sdk.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EltebexOkHttpClientFactory_Factory implements Factory<EltebexOkHttpClientFactory> {
  private final Provider<Context> appContextProvider;

  public EltebexOkHttpClientFactory_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EltebexOkHttpClientFactory get() {
    return newInstance(appContextProvider.get());
  }

  public static EltebexOkHttpClientFactory_Factory create(Provider<Context> appContextProvider) {
    return new EltebexOkHttpClientFactory_Factory(appContextProvider);
  }

  public static EltebexOkHttpClientFactory newInstance(Context appContext) {
    return new EltebexOkHttpClientFactory(appContext);
  }
}
