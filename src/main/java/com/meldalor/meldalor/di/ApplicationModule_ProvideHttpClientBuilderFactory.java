/*
 * Produces an OkHttpClient.Builder from two request interceptors and app meta info. The factory
 * stores the module and one provider per dependency; get() resolves them and the static
 * provideHttpClientBuilder passes them to ApplicationModule.provideHttpClientBuilder, throwing if
 * the module returns null. A Builder of this type is the input that
 * ApplicationModule_ProvideHttpClientFactory takes, so what the module puts on the builder here
 * decides how any client made from it handles requests.
 */
package com.meldalor.meldalor.di;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.network.api.network.interceptor.MeldalorRequestIterceptor;
import com.meldalor.core.network.api.network.interceptor.RequestTagsHandlingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final ApplicationModule module;

  private final Provider<MeldalorRequestIterceptor> meldalorRequestIterceptorProvider;

  private final Provider<RequestTagsHandlingInterceptor> requestTagsHandlingInterceptorProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public ApplicationModule_ProvideHttpClientBuilderFactory(
      ApplicationModule module,
      Provider<MeldalorRequestIterceptor> meldalorRequestIterceptorProvider,
      Provider<RequestTagsHandlingInterceptor> requestTagsHandlingInterceptorProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.meldalorRequestIterceptorProvider = meldalorRequestIterceptorProvider;
    this.requestTagsHandlingInterceptorProvider = requestTagsHandlingInterceptorProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Dependencies are resolved on each call in argument order: the Meldalor interceptor, the tags
    // interceptor, then app meta info. The interceptor instances are shared only if their own
    // bindings are scoped.
    return provideHttpClientBuilder(
        module,
        meldalorRequestIterceptorProvider.get(),
        requestTagsHandlingInterceptorProvider.get(),
        appMetaInfoProvider.get());
  }

  /**
   * Each provider has a distinct type, so passing them in the wrong order fails to compile rather
   * than silently swapping dependencies.
   */
  public static ApplicationModule_ProvideHttpClientBuilderFactory create(
      ApplicationModule module,
      Provider<MeldalorRequestIterceptor> meldalorRequestIterceptorProvider,
      Provider<RequestTagsHandlingInterceptor> requestTagsHandlingInterceptorProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new ApplicationModule_ProvideHttpClientBuilderFactory(
        module,
        meldalorRequestIterceptorProvider,
        requestTagsHandlingInterceptorProvider,
        appMetaInfoProvider);
  }

  /**
   * Static entry point for callers that already hold the three values; it adds no logic beyond the
   * module call and the null check, so any ordering of interceptors on the builder is decided by
   * the module.
   */
  public static OkHttpClient.Builder provideHttpClientBuilder(
      ApplicationModule instance,
      MeldalorRequestIterceptor meldalorRequestIterceptor,
      RequestTagsHandlingInterceptor requestTagsHandlingInterceptor,
      IAppMetaInfo appMetaInfo) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideHttpClientBuilder(
            meldalorRequestIterceptor, requestTagsHandlingInterceptor, appMetaInfo));
  }
}
