/*
 * Supplies the SubscriptionHandle that SubscriptionHandleModule.provideHandle builds from a
 * FonProvider, which get obtains from its provider on each call. A null handle is rejected with a
 * NullPointerException, and the static proxy does the same for a FonProvider passed in directly.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SubscriptionHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionHandleModule_ProvideHandleFactory implements Factory<SubscriptionHandle> {
  private final SubscriptionHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public SubscriptionHandleModule_ProvideHandleFactory(SubscriptionHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public SubscriptionHandle get() {
    // No handle is retained, so every get reruns the provider and provideHandle. Any single shared
    // handle must come from them.
    return Preconditions.checkNotNull(
        module.provideHandle(fonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SubscriptionHandleModule_ProvideHandleFactory create(SubscriptionHandleModule module, Provider<FonProvider> fonProvider) {
    return new SubscriptionHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  /** Proxies {@link SubscriptionHandleModule#provideHandle(FonProvider)}. */
  public static SubscriptionHandle proxyProvideHandle(SubscriptionHandleModule instance, FonProvider fonProvider) {
    return Preconditions.checkNotNull(
        instance.provideHandle(fonProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
