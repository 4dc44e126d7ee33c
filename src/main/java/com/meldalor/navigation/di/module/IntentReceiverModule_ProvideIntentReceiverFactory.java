/*
 * Supplies an IIntentReceiver by taking a handler from intentHandlerProvider and passing it to the
 * module's provideIntentReceiver, failing with NullPointerException if that returns null.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.navigation.domain.IIntentReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntentReceiverModule_ProvideIntentReceiverFactory implements Factory<IIntentReceiver> {
  private final IntentReceiverModule module;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public IntentReceiverModule_ProvideIntentReceiverFactory(IntentReceiverModule module,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.module = module;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  @Override
  public IIntentReceiver get() {
    // A handler is requested on every call, so each receiver gets whatever the handler provider
    // returns at that moment, which may be a different handler each time.
    return proxyProvideIntentReceiver(module, intentHandlerProvider.get());
  }

  public static IntentReceiverModule_ProvideIntentReceiverFactory create(
      IntentReceiverModule module, Provider<IIntentHandler> intentHandlerProvider) {
    return new IntentReceiverModule_ProvideIntentReceiverFactory(module, intentHandlerProvider);
  }

  public static IIntentReceiver proxyProvideIntentReceiver(IntentReceiverModule instance,
      IIntentHandler intentHandler) {
    return Preconditions.checkNotNull(instance.provideIntentReceiver(intentHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
