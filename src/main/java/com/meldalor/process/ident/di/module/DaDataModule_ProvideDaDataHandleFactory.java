/*
 * Wraps DaDataModule.provideDaDataHandle as a Dagger Factory for IDaDataHandle. Each get() takes
 * an OkHttpClient.Builder from its provider, passes it to the module, and returns the result after
 * a null check.
 */
package com.meldalor.process.ident.di.module;

import com.welmedor.dadata.base.api.IDaDataHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaDataModule_ProvideDaDataHandleFactory implements Factory<IDaDataHandle> {
  private final DaDataModule module;

  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  public DaDataModule_ProvideDaDataHandleFactory(DaDataModule module,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    this.module = module;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
  }

  @Override
  public IDaDataHandle get() {
    // Calls the builder provider on every get(), so each handle is built from whatever builder the
    // provider returns at that moment.
    return proxyProvideDaDataHandle(module, httpClientBuilderProvider.get());
  }

  public static DaDataModule_ProvideDaDataHandleFactory create(DaDataModule module,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider) {
    return new DaDataModule_ProvideDaDataHandleFactory(module, httpClientBuilderProvider);
  }

  public static IDaDataHandle proxyProvideDaDataHandle(DaDataModule instance,
      OkHttpClient.Builder httpClientBuilder) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message instead of passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideDaDataHandle(httpClientBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
