/*
 * Creates an ILocationProvider from a Context by delegating to
 * ApplicationModule.provideLocationProvider; get() resolves the Context each time it is called and
 * the static helper throws if the module returns null.
 */
package com.meldalor.meldalor.di;

import android.content.Context;

import com.meldalor.core.api.ui.domain.provider.ILocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationProviderFactory
    implements Factory<ILocationProvider> {
  private final ApplicationModule module;

  /**
   * Held as a provider rather than a Context, so no Context is looked up until get() runs.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocationProviderFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationProvider get() {
    return provideLocationProvider(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLocationProviderFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  /**
   * Needs only a Context, so it can be called directly wherever one is at hand, bypassing the
   * provider.
   */
  public static ILocationProvider provideLocationProvider(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(context));
  }
}
