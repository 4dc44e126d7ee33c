/*
 * Supplies an IFeedbackController to Dagger by asking FeedbackControllerModule to build one from a
 * FonProvider taken from a provider.
 */
package com.meldalor.feedback.di.module;

import com.meldalor.feedback.domain.controller.IFeedbackController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackControllerModule_ProvideFeedbackControllerFactory implements Factory<IFeedbackController> {
  private final FeedbackControllerModule module;

  private final Provider<FonProvider> providerProvider;

  public FeedbackControllerModule_ProvideFeedbackControllerFactory(
      FeedbackControllerModule module, Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * No caching happens here. Every get() pulls a FonProvider and calls the module method again, so
   * any reuse of the controller depends on the binding's scope.
   */
  @Override
  public IFeedbackController get() {
    return proxyProvideFeedbackController(module, providerProvider.get());
  }

  public static FeedbackControllerModule_ProvideFeedbackControllerFactory create(
      FeedbackControllerModule module, Provider<FonProvider> providerProvider) {
    return new FeedbackControllerModule_ProvideFeedbackControllerFactory(module, providerProvider);
  }

  /**
   * This static form needs no factory instance. A null result from provideFeedbackController
   * becomes a NullPointerException carrying the quoted message, so get() never returns null.
   */
  public static IFeedbackController proxyProvideFeedbackController(
      FeedbackControllerModule instance, FonProvider provider) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackController(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
