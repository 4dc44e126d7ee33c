/*
 * Builds ConfigController from five dependencies: an Android Context, an OkHttpClient.Builder, app
 * meta info, a Gson instance and a scheduler provider. get() resolves each provider in that order
 * and passes them to newInstance, which calls the ConfigController constructor with the same
 * ordering. The factory holds only providers and creates a new controller on each get().
 */
package com.meldalor.core.config.impl.fon.domain;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConfigController_Factory implements Factory<ConfigController> {
  private final Provider<Context> contextProvider;

  /**
   * The provider yields an OkHttpClient.Builder rather than a built client, so ConfigController
   * receives a builder, not a finished client.
   */
  private final Provider<OkHttpClient.Builder> httpClientBuilderProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The field is named schedulerProvider but wraps an ISchedulerProvider, so calling get() on it
   * returns an ISchedulerProvider, which is then passed on unchanged.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  public ConfigController_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<Gson> gsonProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.httpClientBuilderProvider = httpClientBuilderProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.gsonProvider = gsonProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConfigController get() {
    return newInstance(contextProvider.get(), httpClientBuilderProvider.get(), appMetaInfoProvider.get(), gsonProvider.get(), schedulerProvider.get());
  }

  public static ConfigController_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient.Builder> httpClientBuilderProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<Gson> gsonProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new ConfigController_Factory(contextProvider, httpClientBuilderProvider, appMetaInfoProvider, gsonProvider, schedulerProvider);
  }

  /**
   * Static entry point for callers that already hold all five dependencies and want to skip the
   * provider lookups.
   */
  public static ConfigController newInstance(Context context, OkHttpClient.Builder httpClientBuilder,
      IAppMetaInfo appMetaInfo, Gson gson, ISchedulerProvider schedulerProvider) {
    return new ConfigController(context, httpClientBuilder, appMetaInfo, gson, schedulerProvider);
  }
}
