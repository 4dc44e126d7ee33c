/*
 * Supplies a TypefaceFactory by passing a Context to ApplicationModule.provideTypefaceFactory
 * through a static proxy that rejects null.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import com.meldalor.data.util.TypefaceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideTypefaceFactoryFactory implements Factory<TypefaceFactory> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTypefaceFactoryFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TypefaceFactory get() {
    // The Context is fetched from its provider and the module method is called each time, so
    // nothing is held between calls.
    return proxyProvideTypefaceFactory(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTypefaceFactoryFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTypefaceFactoryFactory(module, contextProvider);
  }

  public static TypefaceFactory proxyProvideTypefaceFactory(ApplicationModule instance,
      Context context) {
    // Throws a NullPointerException with this message when the module returns null instead of a
    // TypefaceFactory.
    return Preconditions.checkNotNull(instance.provideTypefaceFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
