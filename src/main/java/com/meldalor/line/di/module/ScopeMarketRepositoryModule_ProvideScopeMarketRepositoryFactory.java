/*
 * Supplies an IScopeMarketRepository built from five resolved values: a Context, a FonProvider, a
 * SelfHandle, a session watcher and a scheduler provider. get() asks each stored provider once, in
 * that order. The static proxy passes the values to the module's provideScopeMarketRepository and
 * rejects a null result. Nothing is cached here, so each get() reaches the module again.
 */
package com.meldalor.line.di.module;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.line.domain.repository.IScopeMarketRepository;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SelfHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopeMarketRepositoryModule_ProvideScopeMarketRepositoryFactory
    implements Factory<IScopeMarketRepository> {
  private final ScopeMarketRepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provider whose get() yields the FonProvider instance passed second to the module method.
   */
  private final Provider<FonProvider> fonProvider;

  /**
   * SelfHandle is itself a bound type; SelfHandleModule_ProvideHandleFactory shows it being built
   * from a FonProvider.
   */
  private final Provider<SelfHandle> selfHandleProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public ScopeMarketRepositoryModule_ProvideScopeMarketRepositoryFactory(
      ScopeMarketRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<FonProvider> fonProvider,
      Provider<SelfHandle> selfHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fonProvider = fonProvider;
    this.selfHandleProvider = selfHandleProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IScopeMarketRepository get() {
    // Argument order is Context, FonProvider, SelfHandle, Watcher, scheduler. If one provider
    // throws, later ones are not queried and provideScopeMarketRepository is never called.
    return proxyProvideScopeMarketRepository(
        module,
        contextProvider.get(),
        fonProvider.get(),
        selfHandleProvider.get(),
        sessionWatcherProvider.get(),
        schedulerProvider.get());
  }

  public static ScopeMarketRepositoryModule_ProvideScopeMarketRepositoryFactory create(
      ScopeMarketRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<FonProvider> fonProvider,
      Provider<SelfHandle> selfHandleProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new ScopeMarketRepositoryModule_ProvideScopeMarketRepositoryFactory(
        module,
        contextProvider,
        fonProvider,
        selfHandleProvider,
        sessionWatcherProvider,
        schedulerProvider);
  }

  /**
   * Takes already resolved values, so a caller can build the repository without any Provider
   * wrappers.
   */
  public static IScopeMarketRepository proxyProvideScopeMarketRepository(
      ScopeMarketRepositoryModule instance,
      Context context,
      FonProvider fonProvider,
      SelfHandle selfHandle,
      ISessionController.Watcher sessionWatcher,
      ISchedulerProvider schedulerProvider) {
    // A null repository from the module is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideScopeMarketRepository(
            context, fonProvider, selfHandle, sessionWatcher, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
