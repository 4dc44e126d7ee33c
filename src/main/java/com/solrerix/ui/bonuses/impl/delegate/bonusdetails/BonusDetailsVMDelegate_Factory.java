/*
 * Builds BonusDetailsVMDelegate for Dagger from nine dependency providers: locale data, bonus
 * lookup and activation, win-back promo and progress-banner use cases, app config, a details
 * mapper, a router and view-model scopes. create stores the providers, and get pulls one value
 * from each and passes them to newInstance, which calls the delegate's constructor in the same
 * argument order. The factory caches nothing, so each get yields a new delegate. Whether its
 * dependencies are shared depends on how each provider is bound.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.domain.bonuses.api.IActivateBonusUC;
import com.solrerix.domain.bonuses.api.IFindBonusByIDUC;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.domain.loyalty.api.IFindWinbackBonusPromoIDUC;
import com.solrerix.domain.loyalty.api.IGetProgressBannerUrlUC;
import com.solrerix.ui.bonuses.impl.delegate.bonusdetails.mapper.BonusDetailsMapper;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BonusDetailsVMDelegate_Factory implements Factory<BonusDetailsVMDelegate> {
  // Providers rather than values are kept so each dependency is resolved only when get runs, not
  // when the factory is built.
  private final Provider<ILocaleRepository> localeRepositoryProvider;

  private final Provider<IFindBonusByIDUC> findBonusByIDUCProvider;

  private final Provider<IFindWinbackBonusPromoIDUC> findWinbackBonusPromoIDUCProvider;

  private final Provider<IGetProgressBannerUrlUC> getProgressBannerUrlUCProvider;

  private final Provider<IActivateBonusUC> activateBonusUCProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  private final Provider<BonusDetailsMapper> bonusDetailsMapperProvider;

  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  // Public like create and equivalent to it; each argument is kept as-is in the matching field.
  public BonusDetailsVMDelegate_Factory(Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IFindBonusByIDUC> findBonusByIDUCProvider,
      Provider<IFindWinbackBonusPromoIDUC> findWinbackBonusPromoIDUCProvider,
      Provider<IGetProgressBannerUrlUC> getProgressBannerUrlUCProvider,
      Provider<IActivateBonusUC> activateBonusUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<BonusDetailsMapper> bonusDetailsMapperProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider) {
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.findBonusByIDUCProvider = findBonusByIDUCProvider;
    this.findWinbackBonusPromoIDUCProvider = findWinbackBonusPromoIDUCProvider;
    this.getProgressBannerUrlUCProvider = getProgressBannerUrlUCProvider;
    this.activateBonusUCProvider = activateBonusUCProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
    this.bonusDetailsMapperProvider = bonusDetailsMapperProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public BonusDetailsVMDelegate get() {
    // Providers are queried left to right in constructor order. If any of them throws, no delegate
    // is created.
    return newInstance(localeRepositoryProvider.get(), findBonusByIDUCProvider.get(), findWinbackBonusPromoIDUCProvider.get(), getProgressBannerUrlUCProvider.get(), activateBonusUCProvider.get(), getAppConfigUCProvider.get(), bonusDetailsMapperProvider.get(), routerProvider.get(), scopesProvider.get());
  }

  // Stores the providers without checking them, so a null provider shows up only as a
  // NullPointerException on the first get.
  public static BonusDetailsVMDelegate_Factory create(
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IFindBonusByIDUC> findBonusByIDUCProvider,
      Provider<IFindWinbackBonusPromoIDUC> findWinbackBonusPromoIDUCProvider,
      Provider<IGetProgressBannerUrlUC> getProgressBannerUrlUCProvider,
      Provider<IActivateBonusUC> activateBonusUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<BonusDetailsMapper> bonusDetailsMapperProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider) {
    return new BonusDetailsVMDelegate_Factory(localeRepositoryProvider, findBonusByIDUCProvider, findWinbackBonusPromoIDUCProvider, getProgressBannerUrlUCProvider, activateBonusUCProvider, getAppConfigUCProvider, bonusDetailsMapperProvider, routerProvider, scopesProvider);
  }

  // Constructs the delegate from ready instances, bypassing providers entirely, so a caller
  // outside the dependency graph can build one with the same argument order.
  public static BonusDetailsVMDelegate newInstance(ILocaleRepository localeRepository,
      IFindBonusByIDUC findBonusByIDUC, IFindWinbackBonusPromoIDUC findWinbackBonusPromoIDUC,
      IGetProgressBannerUrlUC getProgressBannerUrlUC, IActivateBonusUC activateBonusUC,
      IGetAppConfigUC getAppConfigUC, BonusDetailsMapper bonusDetailsMapper, IRouterV2 router,
      ViewModelScopes scopes) {
    return new BonusDetailsVMDelegate(localeRepository, findBonusByIDUC, findWinbackBonusPromoIDUC, getProgressBannerUrlUC, activateBonusUC, getAppConfigUC, bonusDetailsMapper, router, scopes);
  }
}
