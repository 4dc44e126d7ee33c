/*
 * Supplies an ITranslationAgent by combining an IBroadcastProvider, an IHlsDataSource, an
 * ISessionController.Watcher and an ISchedulerProvider through
 * TranslationAgentModule.provideTranslationAgent. Nothing is looked up until get is called. Each
 * call resolves all four providers and builds the agent through the module again. Its
 * IHlsDataSource input is the same type that HlsDataSourceModule_ProvideDataSourceFactory in this
 * package produces.
 */
package com.meldalor.event.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController.Watcher;
import com.meldalor.event.domain.agent.ITranslationAgent;
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource;
import com.meldalor.event.domain.provider.IBroadcastProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationAgentModule_ProvideTranslationAgentFactory implements Factory<ITranslationAgent> {
  private final TranslationAgentModule module;

  private final Provider<IBroadcastProvider> broadcastProvider;

  private final Provider<IHlsDataSource> hlsDataSourceProvider;

  /**
   * Watcher is the type nested in ISessionController. This field holds a provider for it, not a
   * resolved watcher.
   */
  private final Provider<Watcher> sessionWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public TranslationAgentModule_ProvideTranslationAgentFactory(TranslationAgentModule module,
      Provider<IBroadcastProvider> broadcastProvider,
      Provider<IHlsDataSource> hlsDataSourceProvider, Provider<Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.broadcastProvider = broadcastProvider;
    this.hlsDataSourceProvider = hlsDataSourceProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Providers are read in the order broadcast provider, HLS data source, session watcher,
   * scheduler. An exception from any of them ends the call before the module method runs.
   */
  @Override
  public ITranslationAgent get() {
    return proxyProvideTranslationAgent(module, broadcastProvider.get(), hlsDataSourceProvider.get(), sessionWatcherProvider.get(), schedulerProvider.get());
  }

  public static TranslationAgentModule_ProvideTranslationAgentFactory create(
      TranslationAgentModule module, Provider<IBroadcastProvider> broadcastProvider,
      Provider<IHlsDataSource> hlsDataSourceProvider, Provider<Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new TranslationAgentModule_ProvideTranslationAgentFactory(module, broadcastProvider, hlsDataSourceProvider, sessionWatcherProvider, schedulerProvider);
  }

  /**
   * Used by get and open to callers that hold concrete values. A null from the module becomes a
   * NullPointerException with the fixed message, so a caller never receives a null agent.
   */
  public static ITranslationAgent proxyProvideTranslationAgent(TranslationAgentModule instance,
      IBroadcastProvider broadcastProvider, IHlsDataSource hlsDataSource,
      Watcher sessionWatcher, ISchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideTranslationAgent(broadcastProvider, hlsDataSource, sessionWatcher, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
