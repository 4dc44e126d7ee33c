/*
 * Provides the clubs cache by passing a Context, resolved from its Provider, to the module's
 * providesClubsCache, and rejects a null cache with a NullPointerException.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.data.cache.contract.IClubsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesClubsCacheFactory implements Factory<IClubsCache> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesClubsCacheFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IClubsCache get() {
    // The Context is fetched anew on each get() call. Whether repeated calls share one cache
    // depends on provideClubsCache and on how this factory is wrapped, not on this class.
    return Preconditions.checkNotNull(module.providesClubsCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesClubsCacheFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesClubsCacheFactory(module, contextProvider);
  }

  /**
   * Takes the Context directly and keeps the null check on the returned cache.
   */
  public static IClubsCache proxyProvidesClubsCache(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesClubsCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
