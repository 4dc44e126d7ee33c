/*
 * Produces VisualTranslationAgent objects for Dagger from a broadcast provider, an HLS data
 * source, a session watcher and a scheduler provider. The four providers are kept until get(),
 * which resolves each one and passes the results to newInstance. newInstance calls the
 * constructor, so every get() returns a new agent.
 */
package com.meldalor.event.impl.domain.agent;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.event.commons.domain.hlsdatasource.IHlsDataSource;
import com.meldalor.event.commons.domain.provider.IBroadcastProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisualTranslationAgent_Factory implements Factory<VisualTranslationAgent> {
  /**
   * Despite the name, this field is a Provider wrapping an IBroadcastProvider; get() unwraps it
   * before the agent sees it.
   */
  private final Provider<IBroadcastProvider> broadcastProvider;

  private final Provider<IHlsDataSource> hlsDataSourceProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * Also a Provider of a provider type: ISchedulerProvider is resolved in get() and handed on as a
   * plain object.
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  public VisualTranslationAgent_Factory(Provider<IBroadcastProvider> broadcastProvider,
      Provider<IHlsDataSource> hlsDataSourceProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.broadcastProvider = broadcastProvider;
    this.hlsDataSourceProvider = hlsDataSourceProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VisualTranslationAgent get() {
    // Resolution order follows the argument list, so the broadcast provider is requested before
    // the data source, session watcher and scheduler provider.
    return newInstance(broadcastProvider.get(), hlsDataSourceProvider.get(), sessionWatcherProvider.get(), schedulerProvider.get());
  }

  public static VisualTranslationAgent_Factory create(
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IHlsDataSource> hlsDataSourceProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new VisualTranslationAgent_Factory(broadcastProvider, hlsDataSourceProvider, sessionWatcherProvider, schedulerProvider);
  }

  /**
   * Static and stateless, so the same construction path is used whether it is reached through
   * get() or called with values in hand.
   */
  public static VisualTranslationAgent newInstance(IBroadcastProvider broadcastProvider,
      IHlsDataSource hlsDataSource, ISessionController.Watcher sessionWatcher,
      ISchedulerProvider schedulerProvider) {
    return new VisualTranslationAgent(broadcastProvider, hlsDataSource, sessionWatcher, schedulerProvider);
  }
}
