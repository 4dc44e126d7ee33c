/*
 * Builds NewsViewModel instances from five providers. Each get() resolves the scopes, scheduler,
 * repository, mapper and locale-manager providers in that order and passes the values to
 * newInstance, which calls the NewsViewModel constructor. create forwards to the constructor, and
 * newInstance serves callers that already hold the dependencies. Nothing is cached, so every get()
 * returns a new view model.
 */
package com.meldalor.feature.news.impl.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.news.commons.domain.repository.INewsRepository;
import com.meldalor.feature.news.impl.ui.util.INewsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<INewsRepository> repositoryProvider;

  private final Provider<INewsMapper> newsMapperProvider;

  // Provider of the ILocaleManager, which is passed last to the NewsViewModel constructor.
  private final Provider<ILocaleManager> localeMangerProvider;

  public NewsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider, Provider<INewsMapper> newsMapperProvider,
      Provider<ILocaleManager> localeMangerProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.newsMapperProvider = newsMapperProvider;
    this.localeMangerProvider = localeMangerProvider;
  }

  @Override
  public NewsViewModel get() {
    // The providers are resolved left to right before construction, so an exception from any of
    // them leaves no partly built view model.
    return newInstance(scopesProvider.get(), schedulerProvider.get(), repositoryProvider.get(), newsMapperProvider.get(), localeMangerProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider, Provider<INewsMapper> newsMapperProvider,
      Provider<ILocaleManager> localeMangerProvider) {
    return new NewsViewModel_Factory(scopesProvider, schedulerProvider, repositoryProvider, newsMapperProvider, localeMangerProvider);
  }

  // Takes the dependencies directly and builds a new NewsViewModel on each call, with no null
  // checks of its own.
  public static NewsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider, INewsRepository repository, INewsMapper newsMapper,
      ILocaleManager localeManger) {
    return new NewsViewModel(scopesProvider, schedulerProvider, repository, newsMapper, localeManger);
  }
}
