/*
 * Constructs BonusesViewModel from twenty-five dependencies: use cases covering rewards, banners,
 * promo codes, loyalty and app config, plus repositories, mappers, view-model delegates, a
 * SavedStateHandle, a router and scopes. The factory stores one provider per dependency; get
 * resolves all of them and forwards the values to newInstance, which calls the view model's
 * constructor with the same argument order. create is the static way to obtain the factory, and
 * newInstance lets a caller that already holds values skip providers. No instance is cached, so
 * each get yields a new view model.
 */
package com.solrerix.ui.bonuses.impl.main;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.versions.api.IVersionsRepository;
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC;
import com.solrerix.domain.bonuses.api.IActivatePromoCodeUC;
import com.solrerix.domain.bonuses.api.IFindRewardByIDUC;
import com.solrerix.domain.bonuses.api.IGetBannersUC;
import com.solrerix.domain.bonuses.api.IGetHelpCenterRouteUC;
import com.solrerix.domain.bonuses.api.IGetRewardsUC;
import com.solrerix.domain.bonuses.api.IUpdateRewardsUC;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.domain.loyalty.api.IGetAccountBonusBannersUC;
import com.solrerix.domain.loyalty.api.IUpdateLoyaltyUC;
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.IHistoryCouponDetailsVMDelegate;
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsVMDelegate;
import com.solrerix.ui.bonuses.impl.main.mapper.PromoCodeResultMapper;
import com.solrerix.ui.bonuses.impl.main.mapper.PromotionsMapper;
import com.solrerix.ui.bonuses.impl.main.mapper.RewardFiltersMapper;
import com.solrerix.ui.bonuses.impl.main.mapper.RewardsMapper;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;
import com.solrerix.ui.footer.api.IFooterVMDelegate;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Order is the only thing linking get, create, newInstance and the constructor: each lists the
 * same twenty-five dependencies in the same sequence, so adding one means editing all four
 * signatures plus the field list.
 */
public final class BonusesViewModel_Factory implements Factory<BonusesViewModel> {
  /**
   * Use case for loading rewards; like every field here, it is final and set once in the
   * constructor.
   */
  private final Provider<IGetRewardsUC> getRewardsUCProvider;

  private final Provider<IUpdateRewardsUC> updateRewardsUCProvider;

  private final Provider<IGetBannersUC> getBannersUCProvider;

  private final Provider<IGetAccountBonusBannersUC> getAccountBonusBannersUCProvider;

  private final Provider<IActivatePromoCodeUC> activatePromoCodeUCProvider;

  /**
   * Use case that finds a single reward by ID, alongside the list-oriented rewards use cases
   * above.
   */
  private final Provider<IFindRewardByIDUC> findRewardByIDUCProvider;

  private final Provider<IGetHelpCenterRouteUC> getHelpCenterRouteUCProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  private final Provider<IUpdateLoyaltyUC> updateLoyaltyUCProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  private final Provider<IVersionsRepository> versionsRepositoryProvider;

  /**
   * Provides ISessionController.Watcher, the nested Watcher type rather than the controller
   * itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  /**
   * Despite its name, this field is a Provider of ISponsorLogoProvider; get yields the logo
   * provider object, which newInstance passes on under the same name.
   */
  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  /**
   * Spelled favourite here while the type uses Favorite; the name is kept consistently across the
   * constructor, create and newInstance.
   */
  private final Provider<IFavoriteFlagLoaderProvider> favouriteFlagsLoaderProvider;

  /**
   * Four mapper dependencies follow, each resolved once per get and handed to the view model.
   */
  private final Provider<RewardsMapper> rewardsMapperProvider;

  private final Provider<PromotionsMapper> promotionsMapperProvider;

  private final Provider<PromoCodeResultMapper> promoCodeResultMapperProvider;

  private final Provider<RewardFiltersMapper> rewardFiltersMapperProvider;

  /**
   * Three view-model delegates follow; BonusesFragment receives view-side factories for the same
   * three features (history coupon details, bonus details, footer) through its own injector.
   */
  private final Provider<IHistoryCouponDetailsVMDelegate> historyCouponDetailsVMDelegateProvider;

  private final Provider<IBonusDetailsVMDelegate> bonusDetailsVMDelegateProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * The only framework type among the dependencies; it is resolved in get like the rest, once per
   * view model built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Router typed as IRouterV2, distinct from the IRouter injected into BonusesFragment.
   */
  private final Provider<IRouterV2> routerProvider;

  /**
   * Scopes object resolved like any other dependency; the factory itself starts no work in it.
   */
  private final Provider<ViewModelScopes> scopesProvider;

  /**
   * Last parameter everywhere; it must stay last in get, create and newInstance to keep the
   * positional calls aligned.
   */
  private final Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider;

  /**
   * Stores the twenty-five providers without calling any of them, so constructing the factory
   * builds no dependency.
   */
  public BonusesViewModel_Factory(Provider<IGetRewardsUC> getRewardsUCProvider,
      Provider<IUpdateRewardsUC> updateRewardsUCProvider,
      Provider<IGetBannersUC> getBannersUCProvider,
      Provider<IGetAccountBonusBannersUC> getAccountBonusBannersUCProvider,
      Provider<IActivatePromoCodeUC> activatePromoCodeUCProvider,
      Provider<IFindRewardByIDUC> findRewardByIDUCProvider,
      Provider<IGetHelpCenterRouteUC> getHelpCenterRouteUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<IUpdateLoyaltyUC> updateLoyaltyUCProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IVersionsRepository> versionsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteFlagsLoaderProvider,
      Provider<RewardsMapper> rewardsMapperProvider,
      Provider<PromotionsMapper> promotionsMapperProvider,
      Provider<PromoCodeResultMapper> promoCodeResultMapperProvider,
      Provider<RewardFiltersMapper> rewardFiltersMapperProvider,
      Provider<IHistoryCouponDetailsVMDelegate> historyCouponDetailsVMDelegateProvider,
      Provider<IBonusDetailsVMDelegate> bonusDetailsVMDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider) {
    // Assignments are by name, so their order does not matter, unlike the positional calls in get
    // and create.
    this.getRewardsUCProvider = getRewardsUCProvider;
    this.updateRewardsUCProvider = updateRewardsUCProvider;
    this.getBannersUCProvider = getBannersUCProvider;
    this.getAccountBonusBannersUCProvider = getAccountBonusBannersUCProvider;
    this.activatePromoCodeUCProvider = activatePromoCodeUCProvider;
    this.findRewardByIDUCProvider = findRewardByIDUCProvider;
    this.getHelpCenterRouteUCProvider = getHelpCenterRouteUCProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
    this.updateLoyaltyUCProvider = updateLoyaltyUCProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.versionsRepositoryProvider = versionsRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.favouriteFlagsLoaderProvider = favouriteFlagsLoaderProvider;
    this.rewardsMapperProvider = rewardsMapperProvider;
    this.promotionsMapperProvider = promotionsMapperProvider;
    this.promoCodeResultMapperProvider = promoCodeResultMapperProvider;
    this.rewardFiltersMapperProvider = rewardFiltersMapperProvider;
    this.historyCouponDetailsVMDelegateProvider = historyCouponDetailsVMDelegateProvider;
    this.bonusDetailsVMDelegateProvider = bonusDetailsVMDelegateProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.sendScreenViewEventUCProvider = sendScreenViewEventUCProvider;
  }

  /**
   * Implements the factory contract; nothing is cached, so repeated calls each produce a separate
   * view model.
   */
  @Override
  public BonusesViewModel get() {
    // Calls get on every provider exactly once, left to right in parameter order, then builds the
    // view model; if any provider throws, the view model is not created and later providers are
    // not resolved.
    return newInstance(getRewardsUCProvider.get(), updateRewardsUCProvider.get(), getBannersUCProvider.get(), getAccountBonusBannersUCProvider.get(), activatePromoCodeUCProvider.get(), findRewardByIDUCProvider.get(), getHelpCenterRouteUCProvider.get(), getAppConfigUCProvider.get(), updateLoyaltyUCProvider.get(), localeRepositoryProvider.get(), versionsRepositoryProvider.get(), sessionWatcherProvider.get(), sponsorLogoProvider.get(), favouriteFlagsLoaderProvider.get(), rewardsMapperProvider.get(), promotionsMapperProvider.get(), promoCodeResultMapperProvider.get(), rewardFiltersMapperProvider.get(), historyCouponDetailsVMDelegateProvider.get(), bonusDetailsVMDelegateProvider.get(), footerVMDelegateProvider.get(), savedStateHandleProvider.get(), routerProvider.get(), scopesProvider.get(), sendScreenViewEventUCProvider.get());
  }

  /**
   * Static entry point that returns a new factory wrapping the given providers; it does no
   * resolution and keeps the parameter order of the constructor.
   */
  public static BonusesViewModel_Factory create(Provider<IGetRewardsUC> getRewardsUCProvider,
      Provider<IUpdateRewardsUC> updateRewardsUCProvider,
      Provider<IGetBannersUC> getBannersUCProvider,
      Provider<IGetAccountBonusBannersUC> getAccountBonusBannersUCProvider,
      Provider<IActivatePromoCodeUC> activatePromoCodeUCProvider,
      Provider<IFindRewardByIDUC> findRewardByIDUCProvider,
      Provider<IGetHelpCenterRouteUC> getHelpCenterRouteUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<IUpdateLoyaltyUC> updateLoyaltyUCProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IVersionsRepository> versionsRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteFlagsLoaderProvider,
      Provider<RewardsMapper> rewardsMapperProvider,
      Provider<PromotionsMapper> promotionsMapperProvider,
      Provider<PromoCodeResultMapper> promoCodeResultMapperProvider,
      Provider<RewardFiltersMapper> rewardFiltersMapperProvider,
      Provider<IHistoryCouponDetailsVMDelegate> historyCouponDetailsVMDelegateProvider,
      Provider<IBonusDetailsVMDelegate> bonusDetailsVMDelegateProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider) {
    return new BonusesViewModel_Factory(getRewardsUCProvider, updateRewardsUCProvider, getBannersUCProvider, getAccountBonusBannersUCProvider, activatePromoCodeUCProvider, findRewardByIDUCProvider, getHelpCenterRouteUCProvider, getAppConfigUCProvider, updateLoyaltyUCProvider, localeRepositoryProvider, versionsRepositoryProvider, sessionWatcherProvider, sponsorLogoProvider, favouriteFlagsLoaderProvider, rewardsMapperProvider, promotionsMapperProvider, promoCodeResultMapperProvider, rewardFiltersMapperProvider, historyCouponDetailsVMDelegateProvider, bonusDetailsVMDelegateProvider, footerVMDelegateProvider, savedStateHandleProvider, routerProvider, scopesProvider, sendScreenViewEventUCProvider);
  }

  /**
   * Builds the view model straight from already resolved values, used by get and by any caller
   * that bypasses providers; the values are passed through unchanged, with no null checks.
   */
  public static BonusesViewModel newInstance(IGetRewardsUC getRewardsUC,
      IUpdateRewardsUC updateRewardsUC, IGetBannersUC getBannersUC,
      IGetAccountBonusBannersUC getAccountBonusBannersUC,
      IActivatePromoCodeUC activatePromoCodeUC, IFindRewardByIDUC findRewardByIDUC,
      IGetHelpCenterRouteUC getHelpCenterRouteUC, IGetAppConfigUC getAppConfigUC,
      IUpdateLoyaltyUC updateLoyaltyUC, ILocaleRepository localeRepository,
      IVersionsRepository versionsRepository, ISessionController.Watcher sessionWatcher,
      ISponsorLogoProvider sponsorLogoProvider,
      IFavoriteFlagLoaderProvider favouriteFlagsLoaderProvider, RewardsMapper rewardsMapper,
      PromotionsMapper promotionsMapper, PromoCodeResultMapper promoCodeResultMapper,
      RewardFiltersMapper rewardFiltersMapper,
      IHistoryCouponDetailsVMDelegate historyCouponDetailsVMDelegate,
      IBonusDetailsVMDelegate bonusDetailsVMDelegate, IFooterVMDelegate footerVMDelegate,
      SavedStateHandle savedStateHandle, IRouterV2 router, ViewModelScopes scopes,
      ISendScreenViewEventUC sendScreenViewEventUC) {
    // Each value is passed in parameter order, which must match the BonusesViewModel constructor
    // exactly.
    return new BonusesViewModel(getRewardsUC, updateRewardsUC, getBannersUC, getAccountBonusBannersUC, activatePromoCodeUC, findRewardByIDUC, getHelpCenterRouteUC, getAppConfigUC, updateLoyaltyUC, localeRepository, versionsRepository, sessionWatcher, sponsorLogoProvider, favouriteFlagsLoaderProvider, rewardsMapper, promotionsMapper, promoCodeResultMapper, rewardFiltersMapper, historyCouponDetailsVMDelegate, bonusDetailsVMDelegate, footerVMDelegate, savedStateHandle, router, scopes, sendScreenViewEventUC);
  }
}
