/*
 * Creates ActivateBonusUC objects for Dagger from four providers: the bonuses repository, the
 * locale repository, the progress-banner URL use case and the update-bonuses use case. The
 * constructor and create only store the providers. get() asks each provider for a value and passes
 * the four values to newInstance, which forwards them to the ActivateBonusUC constructor.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;
import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.domain.bonuses.api.IUpdateBonusesUC;
import com.solrerix.domain.loyalty.api.IGetProgressBannerUrlUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateBonusUC_Factory implements Factory<ActivateBonusUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  private final Provider<IGetProgressBannerUrlUC> getProgressBannerUrlUCProvider;

  private final Provider<IUpdateBonusesUC> updateBonusesUCProvider;

  public ActivateBonusUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IGetProgressBannerUrlUC> getProgressBannerUrlUCProvider,
      Provider<IUpdateBonusesUC> updateBonusesUCProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.getProgressBannerUrlUCProvider = getProgressBannerUrlUCProvider;
    this.updateBonusesUCProvider = updateBonusesUCProvider;
  }

  @Override
  public ActivateBonusUC get() {
    // Each call fetches all four dependencies fresh from their providers and returns a new
    // ActivateBonusUC; the argument order matches the newInstance parameters one to one.
    return newInstance(bonusesRepositoryProvider.get(), localeRepositoryProvider.get(), getProgressBannerUrlUCProvider.get(), updateBonusesUCProvider.get());
  }

  public static ActivateBonusUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IGetProgressBannerUrlUC> getProgressBannerUrlUCProvider,
      Provider<IUpdateBonusesUC> updateBonusesUCProvider) {
    return new ActivateBonusUC_Factory(bonusesRepositoryProvider, localeRepositoryProvider, getProgressBannerUrlUCProvider, updateBonusesUCProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved, without touching any
   * provider; get() delegates here so the constructor call lives in one place.
   */
  public static ActivateBonusUC newInstance(IBonusesRepository bonusesRepository,
      ILocaleRepository localeRepository, IGetProgressBannerUrlUC getProgressBannerUrlUC,
      IUpdateBonusesUC updateBonusesUC) {
    return new ActivateBonusUC(bonusesRepository, localeRepository, getProgressBannerUrlUC, updateBonusesUC);
  }
}
