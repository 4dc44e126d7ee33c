/*
 * Builds LoadFirstBettingHistoryPageUC for Dagger from four dependencies: the betting history
 * repository, the operations use case, the old-history-state use case and the app features. The
 * constructor stores one provider per dependency, and create is a static shortcut to it. get
 * resolves all four, and newInstance passes them on in that fixed order.
 */
package com.solrerix.bets.impl.domain.uc;

import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository;
import com.solrerix.bets.api.domain.uc.IGetOldBettingHistoryStateUC;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.operations.api.domain.usecase.IOperationsUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadFirstBettingHistoryPageUC_Factory implements Factory<LoadFirstBettingHistoryPageUC> {
  private final Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider;

  private final Provider<IOperationsUC> operationsUCProvider;

  /**
   * Supplies the old-state use case through its interface, so any binding of
   * IGetOldBettingHistoryStateUC can be injected here.
   */
  private final Provider<IGetOldBettingHistoryStateUC> getOldBettingHistoryStateUCProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public LoadFirstBettingHistoryPageUC_Factory(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider,
      Provider<IOperationsUC> operationsUCProvider,
      Provider<IGetOldBettingHistoryStateUC> getOldBettingHistoryStateUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.bettingHistoryRepositoryProvider = bettingHistoryRepositoryProvider;
    this.operationsUCProvider = operationsUCProvider;
    this.getOldBettingHistoryStateUCProvider = getOldBettingHistoryStateUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public LoadFirstBettingHistoryPageUC get() {
    // All four providers are resolved on every call, in argument order, before the use case is
    // built; if any provider throws, the exception propagates and no use case is created.
    return newInstance(bettingHistoryRepositoryProvider.get(), operationsUCProvider.get(), getOldBettingHistoryStateUCProvider.get(), appFeaturesProvider.get());
  }

  public static LoadFirstBettingHistoryPageUC_Factory create(
      Provider<IBettingHistoryRepository> bettingHistoryRepositoryProvider,
      Provider<IOperationsUC> operationsUCProvider,
      Provider<IGetOldBettingHistoryStateUC> getOldBettingHistoryStateUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new LoadFirstBettingHistoryPageUC_Factory(bettingHistoryRepositoryProvider, operationsUCProvider, getOldBettingHistoryStateUCProvider, appFeaturesProvider);
  }

  public static LoadFirstBettingHistoryPageUC newInstance(
      IBettingHistoryRepository bettingHistoryRepository, IOperationsUC operationsUC,
      IGetOldBettingHistoryStateUC getOldBettingHistoryStateUC, IAppFeatures appFeatures) {
    // The parameter order here must stay aligned with the constructor and with the get call; the
    // four types differ, so a mismatch fails to compile.
    return new LoadFirstBettingHistoryPageUC(bettingHistoryRepository, operationsUC, getOldBettingHistoryStateUC, appFeatures);
  }
}
