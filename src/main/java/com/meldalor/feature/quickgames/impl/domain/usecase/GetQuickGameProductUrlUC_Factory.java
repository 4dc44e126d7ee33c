/*
 * Creates GetQuickGameProductUrlUC use cases, each built around an IQuickGamesRepository that is
 * resolved from a provider on every get call.
 */
package com.meldalor.feature.quickgames.impl.domain.usecase;

import com.meldalor.feature.quickgames.impl.domain.repository.IQuickGamesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuickGameProductUrlUC_Factory implements Factory<GetQuickGameProductUrlUC> {
  private final Provider<IQuickGamesRepository> quickGamesRepositoryProvider;

  public GetQuickGameProductUrlUC_Factory(
      Provider<IQuickGamesRepository> quickGamesRepositoryProvider) {
    this.quickGamesRepositoryProvider = quickGamesRepositoryProvider;
  }

  @Override
  public GetQuickGameProductUrlUC get() {
    // newInstance always constructs a new object, so this factory never caches a use case itself.
    return newInstance(quickGamesRepositoryProvider.get());
  }

  public static GetQuickGameProductUrlUC_Factory create(
      Provider<IQuickGamesRepository> quickGamesRepositoryProvider) {
    return new GetQuickGameProductUrlUC_Factory(quickGamesRepositoryProvider);
  }

  /**
   * A static entry point for callers that already hold a repository and need no provider.
   */
  public static GetQuickGameProductUrlUC newInstance(
      IQuickGamesRepository quickGamesRepository) {
    return new GetQuickGameProductUrlUC(quickGamesRepository);
  }
}
