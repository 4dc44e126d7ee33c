/*
 * Builds ContentRepositoryRx objects for the dependency graph from five providers: a Context, a
 * content data source, a JSON converter, device info and a scheduler provider. The graph calls
 * create once to wrap the providers, then calls get each time it needs an instance. get resolves
 * every provider at that moment and hands the values to newInstance, which is the one place the
 * constructor is called.
 */
package com.meldalor.core.content.impl.fon.domain;

import android.content.Context;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.commons.converter.IJSONConverter;
import com.meldalor.core.commons.device.IDeviceInfo;
import com.meldalor.core.content.impl.fon.network.IContentDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepositoryRx_Factory implements Factory<ContentRepositoryRx> {
  private final Provider<Context> contextProvider;

  private final Provider<IContentDataSource> contentDataSourceProvider;

  private final Provider<IJSONConverter> converterProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public ContentRepositoryRx_Factory(
      Provider<Context> contextProvider,
      Provider<IContentDataSource> contentDataSourceProvider,
      Provider<IJSONConverter> converterProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.contentDataSourceProvider = contentDataSourceProvider;
    this.converterProvider = converterProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call pulls a value from every provider in constructor order and builds a new repository.
   * The factory holds no instance of its own, so any reuse must come from whoever calls it.
   */
  @Override
  public ContentRepositoryRx get() {
    return newInstance(
        contextProvider.get(),
        contentDataSourceProvider.get(),
        converterProvider.get(),
        deviceInfoProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Only stores the providers; none of them is resolved until get runs.
   */
  public static ContentRepositoryRx_Factory create(
      Provider<Context> contextProvider,
      Provider<IContentDataSource> contentDataSourceProvider,
      Provider<IJSONConverter> converterProvider,
      Provider<IDeviceInfo> deviceInfoProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new ContentRepositoryRx_Factory(contextProvider, contentDataSourceProvider, converterProvider, deviceInfoProvider, schedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold every dependency, with no providers
   * involved.
   */
  public static ContentRepositoryRx newInstance(Context context,
      IContentDataSource contentDataSource, IJSONConverter converter, IDeviceInfo deviceInfo,
      ISchedulerProvider schedulerProvider) {
    return new ContentRepositoryRx(context, contentDataSource, converter, deviceInfo, schedulerProvider);
  }
}
