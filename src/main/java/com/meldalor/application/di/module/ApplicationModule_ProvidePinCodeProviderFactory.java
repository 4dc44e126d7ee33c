/*
 * Supplies an IPinCodeProvider by passing a Context and an IClock to
 * ApplicationModule.providePinCodeProvider through a static proxy that rejects null.
 */
package com.meldalor.application.di.module;

import android.content.Context;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvidePinCodeProviderFactory implements Factory<IPinCodeProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * The IClock input has the same type as the one the date-format factory in this package
   * receives, so both consumers can be handed one clock binding.
   */
  private final Provider<IClock> clockProvider;

  public ApplicationModule_ProvidePinCodeProviderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<IClock> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public IPinCodeProvider get() {
    // Reads the Context before the IClock on each call and invokes the module method anew, and no
    // provider result is cached.
    return proxyProvidePinCodeProvider(module, contextProvider.get(), clockProvider.get());
  }

  public static ApplicationModule_ProvidePinCodeProviderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<IClock> clockProvider) {
    return new ApplicationModule_ProvidePinCodeProviderFactory(module, contextProvider, clockProvider);
  }

  public static IPinCodeProvider proxyProvidePinCodeProvider(ApplicationModule instance,
      Context context, IClock clock) {
    // A null provider result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePinCodeProvider(context, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
