/*
 * Builds LoadNextBettingHistoryPageUC for Dagger from the same four dependencies as the first-page
 * factory plus a locale manager. One provider is held per dependency, and get resolves all five on
 * each call. newInstance hands them to the constructor in a fixed order: repository, operations
 * use case, old-state use case, app features, locale manager.
 */
package com.solrerix.bets.impl.domain.uc;

import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository;
import com.solrerix.bets.api.domain.uc.IGetOldBettingHistoryStateUC;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.operations.api.domain.usecase.IOperationsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadNextBettingHistoryPageUC_Factory implements Factory<LoadNextBettingHistoryPageUC> {
  private final Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider;

  private final Provider<IOperationsUC> operationsUCProvider;

  private final Provider<IGetOldBettingHistoryStateUC> getOldBettingHistoryStateUCProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * The locale manager is the one dependency this factory adds over the first-page factory, and it
   * comes last in every parameter list.
   */
  private final Provider<ILocaleManager> localeManagerProvider;

  public LoadNextBettingHistoryPageUC_Factory(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider,
      Provider<IOperationsUC> operationsUCProvider,
      Provider<IGetOldBettingHistoryStateUC> getOldBettingHistoryStateUCProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider) {
    this.bettingHistoryRepositoryProvider = bettingHistoryRepositoryProvider;
    this.operationsUCProvider = operationsUCProvider;
    this.getOldBettingHistoryStateUCProvider = getOldBettingHistoryStateUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public LoadNextBettingHistoryPageUC get() {
    // Five provider lookups happen per call, then a new use case is built; nothing is cached
    // between calls.
    return newInstance(bettingHistoryRepositoryProvider.get(), operationsUCProvider.get(), getOldBettingHistoryStateUCProvider.get(), appFeaturesProvider.get(), localeManagerProvider.get());
  }

  public static LoadNextBettingHistoryPageUC_Factory create(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider,
      Provider<IOperationsUC> operationsUCProvider,
      Provider<IGetOldBettingHistoryStateUC> getOldBettingHistoryStateUCProvider,
      Provider<IAppFeatures> appFeaturesProvider, Provider<ILocaleManager> localeManagerProvider) {
    return new LoadNextBettingHistoryPageUC_Factory(bettingHistoryRepositoryProvider, operationsUCProvider, getOldBettingHistoryStateUCProvider, appFeaturesProvider, localeManagerProvider);
  }

  public static LoadNextBettingHistoryPageUC newInstance(
      IBettingHistoryRepository bettingHistoryRepository, IOperationsUC operationsUC,
      IGetOldBettingHistoryStateUC getOldBettingHistoryStateUC, IAppFeatures appFeatures,
      ILocaleManager localeManager) {
    // The argument list mirrors the constructor; since all five types differ, reordering them here
    // without changing the constructor fails to compile.
    return new LoadNextBettingHistoryPageUC(bettingHistoryRepository, operationsUC, getOldBettingHistoryStateUC, appFeatures, localeManager);
  }
}
