/*
 * Produces an IHlsDataSource by passing a Context, an IBroadcastProvider and an ISchedulerProvider
 * to HlsDataSourceModule.provideDataSource. The constructor and create only record the module and
 * the three providers. The actual work happens in get, which resolves the inputs and builds the
 * data source through the module on every call.
 */
package com.meldalor.event.di.module;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource;
import com.meldalor.event.domain.provider.IBroadcastProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HlsDataSourceModule_ProvideDataSourceFactory implements Factory<IHlsDataSource> {
  private final HlsDataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IBroadcastProvider> broadcastProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public HlsDataSourceModule_ProvideDataSourceFactory(HlsDataSourceModule module,
      Provider<Context> contextProvider, Provider<IBroadcastProvider> broadcastProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.broadcastProvider = broadcastProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Dependencies are fetched in the order context, broadcast provider, scheduler. If an earlier
   * provider fails, the later ones and the module are never reached. Nothing is cached here, so
   * each call asks the module for a new data source.
   */
  @Override
  public IHlsDataSource get() {
    return proxyProvideDataSource(module, contextProvider.get(), broadcastProvider.get(), schedulerProvider.get());
  }

  public static HlsDataSourceModule_ProvideDataSourceFactory create(HlsDataSourceModule module,
      Provider<Context> contextProvider, Provider<IBroadcastProvider> broadcastProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new HlsDataSourceModule_ProvideDataSourceFactory(module, contextProvider, broadcastProvider, schedulerProvider);
  }

  /**
   * Returns the module's result unchanged unless it is null, in which case it throws a
   * NullPointerException with the fixed message.
   */
  public static IHlsDataSource proxyProvideDataSource(HlsDataSourceModule instance, Context context,
      IBroadcastProvider broadcastProvider, ISchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideDataSource(context, broadcastProvider, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
