/*
 * Supplies the help center cache by delegating to HelpCenterCacheModule.provideCache, which takes
 * no dependencies, and rejects a null result with a NullPointerException.
 */
package com.meldalor.helpcenter.di.module;

import com.meldalor.helpcenter.domain.cache.IHelpCenterCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterCacheModule_ProvideCacheFactory implements Factory<IHelpCenterCache> {
  private final HelpCenterCacheModule module;

  public HelpCenterCacheModule_ProvideCacheFactory(HelpCenterCacheModule module) {
    this.module = module;
  }

  @Override
  public IHelpCenterCache get() {
    // Nothing is memoised here and every get calls the module again, so whether callers share one
    // cache rests on the module method or on whatever wraps this factory.
    return proxyProvideCache(module);
  }

  public static HelpCenterCacheModule_ProvideCacheFactory create(HelpCenterCacheModule module) {
    return new HelpCenterCacheModule_ProvideCacheFactory(module);
  }

  public static IHelpCenterCache proxyProvideCache(HelpCenterCacheModule instance) {
    return Preconditions.checkNotNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
