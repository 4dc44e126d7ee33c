/*
 * Supplies a SubscriptionHandle by passing a FonProvider to
 * SubscriptionHandleModule.provideHandle. The class holds only the module and the FonProvider
 * source, with no cached handle, so each get() resolves the FonProvider again and calls the module
 * again.
 */
package com.meldalor.core.di.module.handle;

import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SubscriptionHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionHandleModule_ProvideHandleFactory
    implements Factory<SubscriptionHandle> {
  private final SubscriptionHandleModule module;

  private final Provider<FonProvider> fonProvider;

  public SubscriptionHandleModule_ProvideHandleFactory(
      SubscriptionHandleModule module, Provider<FonProvider> fonProvider) {
    this.module = module;
    this.fonProvider = fonProvider;
  }

  @Override
  public SubscriptionHandle get() {
    // The FonProvider is fetched on each call, so construction does not depend on its existence.
    return proxyProvideHandle(module, fonProvider.get());
  }

  public static SubscriptionHandleModule_ProvideHandleFactory create(
      SubscriptionHandleModule module, Provider<FonProvider> fonProvider) {
    return new SubscriptionHandleModule_ProvideHandleFactory(module, fonProvider);
  }

  public static SubscriptionHandle proxyProvideHandle(
      SubscriptionHandleModule instance, FonProvider fonProvider) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHandle(fonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
