/*
 * Supplies an IFeedbackController to the dependency graph by calling
 * FeedbackControllerModule.provideFeedbackController with a FonProvider taken from the injected
 * Provider. get() asks that Provider afresh on each call, while the static proxy method takes an
 * already resolved FonProvider; both reject a null result.
 */
package com.meldalor.di.module;

import com.meldalor.data.controller.contract.IFeedbackController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackControllerModule_ProvideFeedbackControllerFactory
    implements Factory<IFeedbackController> {
  private final FeedbackControllerModule module;

  private final Provider<FonProvider> providerProvider;

  public FeedbackControllerModule_ProvideFeedbackControllerFactory(
      FeedbackControllerModule module, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IFeedbackController get() {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideFeedbackController(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedbackControllerModule_ProvideFeedbackControllerFactory create(
      FeedbackControllerModule module, Provider<FonProvider> providerProvider) {
    return new FeedbackControllerModule_ProvideFeedbackControllerFactory(module, providerProvider);
  }

  public static IFeedbackController proxyProvideFeedbackController(
      FeedbackControllerModule instance, FonProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
