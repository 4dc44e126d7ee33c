/*
 * Creates GetBannersUC objects for Dagger from seven providers: the bonuses, loyalty and locale
 * repositories, the winback-bonus promo ID lookup, the app-config use case, a session watcher and
 * a JSON converter. The constructor and create only keep references to the providers. get()
 * resolves all seven at call time and passes them to newInstance, which calls the GetBannersUC
 * constructor with the same seven values in the same order.
 */
package com.solrerix.domain.bonuses.impl;

import com.solrerix.data.bonuses.api.IBonusesRepository;
import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.loyalty.api.ILoyaltyRepository;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.domain.loyalty.api.IFindWinbackBonusPromoIDUC;
import com.meldalor.core.commons.converter.IJSONConverter;
import com.meldalor.core.session.api.domain.ISessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBannersUC_Factory implements Factory<GetBannersUC> {
  private final Provider<IBonusesRepository> bonusesRepositoryProvider;

  private final Provider<ILoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  private final Provider<IFindWinbackBonusPromoIDUC> findWinbackBonusPromoIDUCProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  /**
   * Typed as the nested Watcher interface of ISessionController, not the controller itself, so the
   * binding must supply a Watcher.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IJSONConverter> jsonConverterProvider;

  public GetBannersUC_Factory(Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<ILoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IFindWinbackBonusPromoIDUC> findWinbackBonusPromoIDUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    this.bonusesRepositoryProvider = bonusesRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.findWinbackBonusPromoIDUCProvider = findWinbackBonusPromoIDUCProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public GetBannersUC get() {
    // Each call resolves every provider again and returns a new GetBannersUC; the seven values are
    // passed in the order the fields are declared, which is also the order newInstance declares
    // its parameters.
    return newInstance(bonusesRepositoryProvider.get(), loyaltyRepositoryProvider.get(), localeRepositoryProvider.get(), findWinbackBonusPromoIDUCProvider.get(), getAppConfigUCProvider.get(), sessionWatcherProvider.get(), jsonConverterProvider.get());
  }

  /**
   * Static factory that only wraps the seven providers; none is queried until get(), so creating
   * the factory builds no dependency.
   */
  public static GetBannersUC_Factory create(
      Provider<IBonusesRepository> bonusesRepositoryProvider,
      Provider<ILoyaltyRepository> loyaltyRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IFindWinbackBonusPromoIDUC> findWinbackBonusPromoIDUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IJSONConverter> jsonConverterProvider) {
    return new GetBannersUC_Factory(bonusesRepositoryProvider, loyaltyRepositoryProvider, localeRepositoryProvider, findWinbackBonusPromoIDUCProvider, getAppConfigUCProvider, sessionWatcherProvider, jsonConverterProvider);
  }

  /**
   * Constructs the use case directly from already-resolved dependencies, bypassing the providers;
   * get() routes through here so the constructor call appears once.
   */
  public static GetBannersUC newInstance(IBonusesRepository bonusesRepository,
      ILoyaltyRepository loyaltyRepository, ILocaleRepository localeRepository,
      IFindWinbackBonusPromoIDUC findWinbackBonusPromoIDUC, IGetAppConfigUC getAppConfigUC,
      ISessionController.Watcher sessionWatcher, IJSONConverter jsonConverter) {
    return new GetBannersUC(bonusesRepository, loyaltyRepository, localeRepository, findWinbackBonusPromoIDUC, getAppConfigUC, sessionWatcher, jsonConverter);
  }
}
