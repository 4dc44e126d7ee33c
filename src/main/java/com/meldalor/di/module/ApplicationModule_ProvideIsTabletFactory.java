/*
 * Yields the tablet flag that ApplicationModule.provideIsTablet computes from a Context. get()
 * resolves the context and routes through the static proxy.
 */
package com.meldalor.di.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIsTabletFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideIsTabletFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The primitive returned by proxyProvideIsTablet is autoboxed to Boolean here, so this factory
   * never returns null.
   */
  @Override
  public Boolean get() {
    return proxyProvideIsTablet(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideIsTabletFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideIsTabletFactory(module, contextProvider);
  }

  /**
   * Unlike the other proxies, this one has no Preconditions.checkNotNull call, because a primitive
   * boolean result cannot be null.
   */
  public static boolean proxyProvideIsTablet(ApplicationModule instance, Context context) {
    return instance.provideIsTablet(context);
  }
}
