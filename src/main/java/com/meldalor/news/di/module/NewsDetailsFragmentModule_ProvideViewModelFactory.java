/*
 * Builds the news-details view model for dependency injection. It takes one value from each of six
 * providers and passes them, with the module instance, to the module's provideViewModel method.
 * The constructor and create only store the providers, and nothing is resolved until get() runs.
 * Each get() call reads every provider again and routes through proxyProvideViewModel, which
 * rejects a null result. Code that already holds the values can call that static method directly
 * and skip the providers.
 */
package com.meldalor.news.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.news.domain.repository.INewsRepository;
import com.meldalor.news.ui.view.NewsDetailsFragment;
import com.meldalor.news.ui.viewmodel.INewsDetailsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDetailsFragmentModule_ProvideViewModelFactory implements Factory<INewsDetailsViewModel> {
  /**
   * The module object whose provideViewModel does the actual construction; the factory adds only
   * provider lookup and the null check.
   */
  private final NewsDetailsFragmentModule module;

  private final Provider<NewsDetailsFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<INewsRepository> repositoryProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public NewsDetailsFragmentModule_ProvideViewModelFactory(NewsDetailsFragmentModule module,
      Provider<NewsDetailsFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public INewsDetailsViewModel get() {
    // Providers are read once per call, left to right in argument order. Two get() calls therefore
    // ask the module twice and may yield two different view models, unless the module or the
    // providers reuse instances.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulerProvider.get(), repositoryProvider.get(), dateFormatFactoryProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores all seven references and calls none of the providers.
   */
  public static NewsDetailsFragmentModule_ProvideViewModelFactory create(NewsDetailsFragmentModule module,
      Provider<NewsDetailsFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new NewsDetailsFragmentModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulerProvider, repositoryProvider, dateFormatFactoryProvider, appFeaturesProvider);
  }

  public static INewsDetailsViewModel proxyProvideViewModel(NewsDetailsFragmentModule instance,
      NewsDetailsFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider, INewsRepository repository,
      DateFormatFactory dateFormatFactory, AppFeatures appFeatures) {
    // A null from provideViewModel makes checkNotNull throw a NullPointerException with this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopesProvider, schedulerProvider, repository, dateFormatFactory, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
