/*
 * Supplies an IScopeSettingsRepository, typed in the core domain package, from a Context, a
 * SelfHandle and an ISchedulerProvider. get() resolves the three in that order, and the static
 * proxy forwards them to provideScopeSettingsRepository, throwing if the module returns null. The
 * public constructor and create build identical factories that only store the providers.
 */
package com.meldalor.line.di.module;

import android.content.Context;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.domain.repository.IScopeSettingsRepository;
import com.meldalor.sdk.SelfHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScopeSettingsRepositoryModule_ProvideScopeSettingsRepositoryFactory
    implements Factory<IScopeSettingsRepository> {
  private final ScopeSettingsRepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the SelfHandle; it is resolved at each get(), not when the factory is built.
   */
  private final Provider<SelfHandle> selfHandleProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public ScopeSettingsRepositoryModule_ProvideScopeSettingsRepositoryFactory(
      ScopeSettingsRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SelfHandle> selfHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.selfHandleProvider = selfHandleProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IScopeSettingsRepository get() {
    // Each call invokes the module again, because the factory itself keeps no repository.
    return proxyProvideScopeSettingsRepository(
        module, contextProvider.get(), selfHandleProvider.get(), schedulerProvider.get());
  }

  public static ScopeSettingsRepositoryModule_ProvideScopeSettingsRepositoryFactory create(
      ScopeSettingsRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<SelfHandle> selfHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new ScopeSettingsRepositoryModule_ProvideScopeSettingsRepositoryFactory(
        module, contextProvider, selfHandleProvider, schedulerProvider);
  }

  /**
   * Takes resolved values directly, so it also works outside a factory; the parameter order
   * matches the module method's.
   */
  public static IScopeSettingsRepository proxyProvideScopeSettingsRepository(
      ScopeSettingsRepositoryModule instance,
      Context context,
      SelfHandle selfHandle,
      ISchedulerProvider schedulerProvider) {
    // A NullPointerException with the message below replaces a null result, so no caller receives
    // a null repository.
    return Preconditions.checkNotNull(
        instance.provideScopeSettingsRepository(context, selfHandle, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
