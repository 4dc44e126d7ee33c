/*
 * Lets Dagger build BonusInfoViewModel objects from six providers: a SavedStateHandle, scope and
 * scheduler providers, the bonus rewards use case, a bonus-to-view-object mapper and a locale
 * manager. Each get call resolves every provider in constructor order and passes the values to
 * newInstance, which calls the view model constructor. The factory keeps only the providers, so
 * every get produces a new view model.
 */
package com.meldalor.bonuses.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.bonuses.impl.domain.IBonusRewardsUC;
import com.meldalor.bonuses.impl.ui.utils.BonusToVOMapper;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusInfoViewModel_Factory implements Factory<BonusInfoViewModel> {
  /**
   * Kept as providers so that nothing is resolved until get runs, and each get resolves all six
   * again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IBonusRewardsUC> bonusRewardsUCProvider;

  private final Provider<BonusToVOMapper> bonusToVOMapperProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  public BonusInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IBonusRewardsUC> bonusRewardsUCProvider,
      Provider<BonusToVOMapper> bonusToVOMapperProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.bonusRewardsUCProvider = bonusRewardsUCProvider;
    this.bonusToVOMapperProvider = bonusToVOMapperProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public BonusInfoViewModel get() {
    // All arguments are evaluated before the constructor runs, so a provider that throws aborts
    // the call before any view model is created.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), bonusRewardsUCProvider.get(), bonusToVOMapperProvider.get(), localeManagerProvider.get());
  }

  /**
   * Creates a new factory object on every call.
   */
  public static BonusInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IBonusRewardsUC> bonusRewardsUCProvider,
      Provider<BonusToVOMapper> bonusToVOMapperProvider,
      Provider<ILocaleManager> localeManagerProvider) {
    return new BonusInfoViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, bonusRewardsUCProvider, bonusToVOMapperProvider, localeManagerProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies and skips the providers.
   */
  public static BonusInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IBonusRewardsUC bonusRewardsUC, BonusToVOMapper bonusToVOMapper,
      ILocaleManager localeManager) {
    return new BonusInfoViewModel(savedStateHandle, scopesProvider, schedulersProvider, bonusRewardsUC, bonusToVOMapper, localeManager);
  }
}
