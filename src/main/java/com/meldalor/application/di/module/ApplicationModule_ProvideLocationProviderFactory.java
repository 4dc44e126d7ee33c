/*
 * Supplies an ILocationProvider by handing a Context to ApplicationModule.provideLocationProvider
 * through a static proxy that rejects null.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import com.meldalor.club.ui.domain.provider.ILocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideLocationProviderFactory implements Factory<ILocationProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLocationProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILocationProvider get() {
    // Reads the Context provider and calls the module method on every invocation. This class holds
    // no ILocationProvider, so repeated calls share an instance only if the module method itself
    // returns the same object.
    return proxyProvideLocationProvider(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLocationProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  public static ILocationProvider proxyProvideLocationProvider(ApplicationModule instance,
      Context context) {
    // A null return becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocationProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
