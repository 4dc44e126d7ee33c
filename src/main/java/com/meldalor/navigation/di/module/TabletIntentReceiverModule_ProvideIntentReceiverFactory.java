/*
 * Supplies an IIntentReceiver by taking an IIntentHandler from its provider and passing it to the
 * module's provideIntentReceiver method. The module and the handler provider are fixed at
 * construction. Each get call repeats both the handler lookup and the module call, so nothing is
 * cached here, and a null result from the module is rejected rather than returned.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.navigation.domain.IIntentReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabletIntentReceiverModule_ProvideIntentReceiverFactory implements Factory<IIntentReceiver> {
  private final TabletIntentReceiverModule module;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public TabletIntentReceiverModule_ProvideIntentReceiverFactory(
      TabletIntentReceiverModule module, Provider<IIntentHandler> intentHandlerProvider) {
    this.module = module;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Fetches a handler anew on every call, so whether callers share one handler depends on the
   * provider passed in.
   */
  @Override
  public IIntentReceiver get() {
    return proxyProvideIntentReceiver(module, intentHandlerProvider.get());
  }

  public static TabletIntentReceiverModule_ProvideIntentReceiverFactory create(
      TabletIntentReceiverModule module, Provider<IIntentHandler> intentHandlerProvider) {
    return new TabletIntentReceiverModule_ProvideIntentReceiverFactory(
        module, intentHandlerProvider);
  }

  public static IIntentReceiver proxyProvideIntentReceiver(
      TabletIntentReceiverModule instance, IIntentHandler intentHandler) {
    return Preconditions.checkNotNull(
        instance.provideIntentReceiver(intentHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
