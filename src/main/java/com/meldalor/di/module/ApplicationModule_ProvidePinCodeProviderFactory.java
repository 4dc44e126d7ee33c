/*
 * Builds an IPinCodeProvider from ApplicationModule using a Context and an IClock. Both
 * dependencies are held as Providers and resolved only inside get(), so each call gets whatever
 * those Providers yield at that time. get() forwards to the static proxy, which callers that
 * already hold the objects can use directly.
 */
package com.meldalor.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePinCodeProviderFactory implements Factory<IPinCodeProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IClock> clockProvider;

  public ApplicationModule_ProvidePinCodeProviderFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<IClock> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IPinCodeProvider get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the clock
    // provider on each call.
    return proxyProvidePinCodeProvider(module, contextProvider.get(), clockProvider.get());
  }

  public static ApplicationModule_ProvidePinCodeProviderFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<IClock> clockProvider) {
    return new ApplicationModule_ProvidePinCodeProviderFactory(
        module, contextProvider, clockProvider);
  }

  public static IPinCodeProvider proxyProvidePinCodeProvider(
      ApplicationModule instance, Context context, IClock clock) {
    return Preconditions.checkNotNull(
        instance.providePinCodeProvider(context, clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
