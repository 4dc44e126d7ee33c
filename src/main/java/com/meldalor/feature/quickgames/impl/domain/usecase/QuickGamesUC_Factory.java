/*
 * Builds QuickGamesUC from a locale manager and a quick games repository. get resolves both
 * providers, the locale manager first, and hands the values to newInstance in that order, which
 * matches the QuickGamesUC constructor. Every call yields a new use case.
 */
package com.meldalor.feature.quickgames.impl.domain.usecase;

import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.feature.quickgames.impl.domain.repository.IQuickGamesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickGamesUC_Factory implements Factory<QuickGamesUC> {
  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IQuickGamesRepository> quickGamesRepositoryProvider;

  public QuickGamesUC_Factory(Provider<ILocaleManager> localeManagerProvider,
      Provider<IQuickGamesRepository> quickGamesRepositoryProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.quickGamesRepositoryProvider = quickGamesRepositoryProvider;
  }

  @Override
  public QuickGamesUC get() {
    // The arguments are evaluated left to right, so if the locale manager provider throws, the
    // repository provider is never called.
    return newInstance(localeManagerProvider.get(), quickGamesRepositoryProvider.get());
  }

  public static QuickGamesUC_Factory create(
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IQuickGamesRepository> quickGamesRepositoryProvider) {
    return new QuickGamesUC_Factory(localeManagerProvider, quickGamesRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, so the use case can be built without any providers.
   */
  public static QuickGamesUC newInstance(ILocaleManager localeManager,
      IQuickGamesRepository quickGamesRepository) {
    return new QuickGamesUC(localeManager, quickGamesRepository);
  }
}
