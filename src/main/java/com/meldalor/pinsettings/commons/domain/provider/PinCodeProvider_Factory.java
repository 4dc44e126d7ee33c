/*
 * Builds PinCodeProvider instances from three injected providers: a Context, an IClock and an
 * IPinWasEnteredAgent. The constructor and create only store the providers. Each get call resolves
 * every provider once and hands the results to newInstance, which calls the PinCodeProvider
 * constructor directly.
 */
package com.meldalor.pinsettings.commons.domain.provider;

import android.content.Context;

import com.meldalor.core.clock.api.IClock;
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeProvider_Factory implements Factory<PinCodeProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider;

  public PinCodeProvider_Factory(Provider<Context> contextProvider,
      Provider<IClock> clockProvider, Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.pinWasEnteredAgentProvider = pinWasEnteredAgentProvider;
  }

  @Override
  public PinCodeProvider get() {
    // Java evaluates the three get calls left to right, so the context is resolved before the
    // clock and the agent on every call.
    return newInstance(contextProvider.get(), clockProvider.get(), pinWasEnteredAgentProvider.get());
  }

  public static PinCodeProvider_Factory create(Provider<Context> contextProvider,
      Provider<IClock> clockProvider, Provider<IPinWasEnteredAgent> pinWasEnteredAgentProvider) {
    return new PinCodeProvider_Factory(contextProvider, clockProvider, pinWasEnteredAgentProvider);
  }

  public static PinCodeProvider newInstance(Context context, IClock clock,
      IPinWasEnteredAgent pinWasEnteredAgent) {
    return new PinCodeProvider(context, clock, pinWasEnteredAgent);
  }
}
