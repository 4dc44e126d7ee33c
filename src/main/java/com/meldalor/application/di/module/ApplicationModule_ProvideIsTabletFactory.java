/*
 * Supplies a tablet flag as a Boolean by passing a Context to ApplicationModule.provideIsTablet.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideIsTabletFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideIsTabletFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The proxy returns a primitive boolean that is boxed here, so the result can never be null.
    return proxyProvideIsTablet(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideIsTabletFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideIsTabletFactory(module, contextProvider);
  }

  /**
   * Unlike the other proxies in this package, this one has no checkNotNull, since a primitive
   * result cannot be null.
   */
  public static boolean proxyProvideIsTablet(ApplicationModule instance, Context context) {
    return instance.provideIsTablet(context);
  }
}
