/*
 * Supplies AudioHlsDataSource instances to Dagger from an Android Context, a scheduler provider
 * and a broadcast provider. create() keeps the three providers. Each get() resolves them and calls
 * newInstance, which always constructs a fresh data source.
 */
package com.meldalor.event.impl.domain.hlsdatasource;

import android.content.Context;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.event.commons.domain.provider.IBroadcastProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioHlsDataSource_Factory implements Factory<AudioHlsDataSource> {
  /**
   * The Context comes from the graph at get() time; which Context is bound depends on the
   * component that installs this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IBroadcastProvider> broadcastProvider;

  public AudioHlsDataSource_Factory(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IBroadcastProvider> broadcastProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.broadcastProvider = broadcastProvider;
  }

  @Override
  public AudioHlsDataSource get() {
    // Three provider lookups per call; none of the results are cached by this factory.
    return newInstance(contextProvider.get(), schedulerProvider.get(), broadcastProvider.get());
  }

  public static AudioHlsDataSource_Factory create(Provider<Context> contextProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IBroadcastProvider> broadcastProvider) {
    return new AudioHlsDataSource_Factory(contextProvider, schedulerProvider, broadcastProvider);
  }

  /**
   * The argument order matches the AudioHlsDataSource constructor, and get() follows it.
   */
  public static AudioHlsDataSource newInstance(Context context,
      ISchedulerProvider schedulerProvider, IBroadcastProvider broadcastProvider) {
    return new AudioHlsDataSource(context, schedulerProvider, broadcastProvider);
  }
}
