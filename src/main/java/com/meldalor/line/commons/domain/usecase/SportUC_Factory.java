/*
 * Builds SportUC objects for dependency injection from eight providers: sport and flag
 * repositories, a special-tables catalog, favorite visual settings, event subscriptions, a bet use
 * case, a mapper and favorite disciplines. create() wraps the providers in a factory. Each get()
 * draws one value from every provider and forwards them in constructor order to newInstance(),
 * which calls the SportUC constructor. Nothing is cached here, so repeated get() calls yield
 * distinct SportUC objects. Whether their dependencies are shared depends on how each provider is
 * bound.
 */
package com.meldalor.line.commons.domain.usecase;

import com.meldalor.betting.api.domain.usecase.IBetUC;
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC;
import com.meldalor.core.sportbook.api.logo.IFlagsRepository;
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository;
import com.meldalor.line.commons.domain.mapper.ISportUCMapper;
import com.meldalor.line.commons.domain.repository.ISportRepository;
import com.meldalor.subscription.api.domain.repository.IEventSubscriptionRepository;
import com.meldalor.visualsettings.api.repository.IVisualFavoriteSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SportUC_Factory implements Factory<SportUC> {
  // Typed as the ISportRepository interface, so the use case receives whatever that interface is
  // bound to, not necessarily the concrete SportRepository.
  private final Provider<ISportRepository> sportRepositoryProvider;

  private final Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider;

  private final Provider<IVisualFavoriteSettingsRepository> favoriteSettingsRepositoryProvider;

  private final Provider<IFlagsRepository> flagsRepositoryProvider;

  private final Provider<IEventSubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<IBetUC> betUCProvider;

  private final Provider<ISportUCMapper> mapperProvider;

  private final Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider;

  // Only assigns fields and calls no provider, which defers dependency resolution and any failure
  // to the first get().
  public SportUC_Factory(Provider<ISportRepository> sportRepositoryProvider,
      Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider,
      Provider<IVisualFavoriteSettingsRepository> favoriteSettingsRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<IEventSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<IBetUC> betUCProvider, Provider<ISportUCMapper> mapperProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider) {
    this.sportRepositoryProvider = sportRepositoryProvider;
    this.specialTablesCatalogRepositoryProvider = specialTablesCatalogRepositoryProvider;
    this.favoriteSettingsRepositoryProvider = favoriteSettingsRepositoryProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.betUCProvider = betUCProvider;
    this.mapperProvider = mapperProvider;
    this.favoriteDisciplinesUCProvider = favoriteDisciplinesUCProvider;
  }

  @Override
  public SportUC get() {
    // All eight provider calls happen on every get(). If one throws, the values already fetched
    // are discarded and no SportUC is returned.
    return newInstance(sportRepositoryProvider.get(), specialTablesCatalogRepositoryProvider.get(), favoriteSettingsRepositoryProvider.get(), flagsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), betUCProvider.get(), mapperProvider.get(), favoriteDisciplinesUCProvider.get());
  }

  public static SportUC_Factory create(Provider<ISportRepository> sportRepositoryProvider,
      Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider,
      Provider<IVisualFavoriteSettingsRepository> favoriteSettingsRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<IEventSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<IBetUC> betUCProvider, Provider<ISportUCMapper> mapperProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider) {
    return new SportUC_Factory(sportRepositoryProvider, specialTablesCatalogRepositoryProvider, favoriteSettingsRepositoryProvider, flagsRepositoryProvider, subscriptionRepositoryProvider, betUCProvider, mapperProvider, favoriteDisciplinesUCProvider);
  }

  // Static path for callers that already have resolved dependencies. The argument order must stay
  // in step with the SportUC constructor; all eight types differ, so a mismatch fails to compile
  // rather than misassigning a value.
  public static SportUC newInstance(ISportRepository sportRepository,
      ISpecialTablesCatalogRepository specialTablesCatalogRepository,
      IVisualFavoriteSettingsRepository favoriteSettingsRepository,
      IFlagsRepository flagsRepository, IEventSubscriptionRepository subscriptionRepository,
      IBetUC betUC, ISportUCMapper mapper, IFavoriteDisciplinesUC favoriteDisciplinesUC) {
    return new SportUC(sportRepository, specialTablesCatalogRepository, favoriteSettingsRepository, flagsRepository, subscriptionRepository, betUC, mapper, favoriteDisciplinesUC);
  }
}
