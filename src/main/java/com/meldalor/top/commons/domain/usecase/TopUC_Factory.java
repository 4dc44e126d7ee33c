/*
 * Assembles TopUC from four dependencies: a top repository, a mapper, a bet use case and a
 * favorite-disciplines use case. The factory keeps one provider for each, and get() resolves all
 * four at call time and forwards them to newInstance, which calls the TopUC constructor. create()
 * builds the factory from the providers, and newInstance serves callers that already hold resolved
 * values.
 */
package com.meldalor.top.commons.domain.usecase;

import com.meldalor.betting.api.domain.usecase.IBetUC;
import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC;
import com.meldalor.top.commons.domain.mapper.ITopUCMapper;
import com.meldalor.top.commons.domain.repository.ITopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUC_Factory implements Factory<TopUC> {
  private final Provider<ITopRepository> topRepositoryProvider;

  private final Provider<ITopUCMapper> mapperProvider;

  private final Provider<IBetUC> betUCProvider;

  private final Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider;

  public TopUC_Factory(Provider<ITopRepository> topRepositoryProvider,
      Provider<ITopUCMapper> mapperProvider, Provider<IBetUC> betUCProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider) {
    this.topRepositoryProvider = topRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.betUCProvider = betUCProvider;
    this.favoriteDisciplinesUCProvider = favoriteDisciplinesUCProvider;
  }

  @Override
  public TopUC get() {
    // The providers are resolved in constructor order. All four parameter types differ, so passing
    // them in the wrong order would not compile.
    return newInstance(topRepositoryProvider.get(), mapperProvider.get(), betUCProvider.get(), favoriteDisciplinesUCProvider.get());
  }

  public static TopUC_Factory create(Provider<ITopRepository> topRepositoryProvider,
      Provider<ITopUCMapper> mapperProvider, Provider<IBetUC> betUCProvider,
      Provider<IFavoriteDisciplinesUC> favoriteDisciplinesUCProvider) {
    return new TopUC_Factory(topRepositoryProvider, mapperProvider, betUCProvider, favoriteDisciplinesUCProvider);
  }

  public static TopUC newInstance(ITopRepository topRepository, ITopUCMapper mapper,
      IBetUC betUC, IFavoriteDisciplinesUC favoriteDisciplinesUC) {
    return new TopUC(topRepository, mapper, betUC, favoriteDisciplinesUC);
  }
}
