/*
 * Supplies VideoHlsDataSource instances to Dagger. Compared with the audio data source factory, it
 * adds an IAppMetaInfo dependency. The four providers are only stored by create() and the
 * constructor. Each get() resolves all of them in argument order and passes them to newInstance,
 * so every call yields a newly constructed data source.
 */
package com.meldalor.event.impl.domain.hlsdatasource;

import android.content.Context;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.event.commons.domain.provider.IBroadcastProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoHlsDataSource_Factory implements Factory<VideoHlsDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IBroadcastProvider> broadcastProvider;

  /**
   * This provider is what separates this factory from the audio one; the resolved IAppMetaInfo
   * goes last to the constructor.
   */
  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public VideoHlsDataSource_Factory(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.broadcastProvider = broadcastProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public VideoHlsDataSource get() {
    // A failure inside any provider's get() propagates out of this call, and no data source is
    // built in that case.
    return newInstance(contextProvider.get(), schedulerProvider.get(), broadcastProvider.get(), appMetaInfoProvider.get());
  }

  public static VideoHlsDataSource_Factory create(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new VideoHlsDataSource_Factory(contextProvider, schedulerProvider, broadcastProvider, appMetaInfoProvider);
  }

  /**
   * Callers that already hold a Context, scheduler provider, broadcast provider and app meta info
   * can use this directly and skip the provider layer entirely.
   */
  public static VideoHlsDataSource newInstance(Context context,
      ISchedulerProvider schedulerProvider, IBroadcastProvider broadcastProvider,
      IAppMetaInfo appMetaInfo) {
    return new VideoHlsDataSource(context, schedulerProvider, broadcastProvider, appMetaInfo);
  }
}
