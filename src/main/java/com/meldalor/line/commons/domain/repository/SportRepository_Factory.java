/*
 * Builds SportRepository objects for dependency injection from five providers: a data source, logo
 * and flag repositories, a mapper and a special-tables catalog repository. create() wraps those
 * providers in a factory. Each get() then pulls one value from every provider and passes them
 * through newInstance() to the repository constructor. The factory keeps only the providers and
 * caches nothing, so every get() makes a new repository.
 */
package com.meldalor.line.commons.domain.repository;

import com.meldalor.core.sportbook.api.logo.IFlagsRepository;
import com.meldalor.core.sportbook.api.logo.ILogoRepository;
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository;
import com.meldalor.line.commons.domain.mapper.ISportRepositoryMapper;
import com.meldalor.line.commons.network.datasource.ISportDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SportRepository_Factory implements Factory<SportRepository> {
  private final Provider<ISportDataSource> sportDataSourceProvider;

  private final Provider<ILogoRepository> logoRepositoryProvider;

  private final Provider<IFlagsRepository> flagsRepositoryProvider;

  private final Provider<ISportRepositoryMapper> mapperProvider;

  private final Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider;

  // Stores the providers without calling them, so no dependency is resolved until get() runs.
  public SportRepository_Factory(Provider<ISportDataSource> sportDataSourceProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<ISportRepositoryMapper> mapperProvider,
      Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider) {
    this.sportDataSourceProvider = sportDataSourceProvider;
    this.logoRepositoryProvider = logoRepositoryProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.specialTablesCatalogRepositoryProvider = specialTablesCatalogRepositoryProvider;
  }

  @Override
  public SportRepository get() {
    // Providers are read in constructor-parameter order. If any provider throws, the exception
    // propagates and no repository is made.
    return newInstance(sportDataSourceProvider.get(), logoRepositoryProvider.get(), flagsRepositoryProvider.get(), mapperProvider.get(), specialTablesCatalogRepositoryProvider.get());
  }

  public static SportRepository_Factory create(
      Provider<ISportDataSource> sportDataSourceProvider,
      Provider<ILogoRepository> logoRepositoryProvider,
      Provider<IFlagsRepository> flagsRepositoryProvider,
      Provider<ISportRepositoryMapper> mapperProvider,
      Provider<ISpecialTablesCatalogRepository> specialTablesCatalogRepositoryProvider) {
    return new SportRepository_Factory(sportDataSourceProvider, logoRepositoryProvider, flagsRepositoryProvider, mapperProvider, specialTablesCatalogRepositoryProvider);
  }

  // Lets callers that already hold the five dependencies build a repository directly. The factory
  // adds no null checks, so null arguments reach the constructor as given.
  public static SportRepository newInstance(ISportDataSource sportDataSource,
      ILogoRepository logoRepository, IFlagsRepository flagsRepository,
      ISportRepositoryMapper mapper,
      ISpecialTablesCatalogRepository specialTablesCatalogRepository) {
    return new SportRepository(sportDataSource, logoRepository, flagsRepository, mapper, specialTablesCatalogRepository);
  }
}
