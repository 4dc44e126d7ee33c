/*
 * Builds the view model for a single news page inside the news screen. It takes six provider
 * values plus the module and hands them to the module's provideViewModel. Unlike the other news
 * view-model factories, it takes the repository before the scheduler and scopes providers. The
 * constructor, create, get and the static proxy all keep that order. Because every parameter type
 * is distinct, passing them in the wrong order fails to compile rather than swapping values.
 * Construction stores references only, and each get() resolves the providers again and checks the
 * result for null.
 */
package com.meldalor.news.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.news.domain.repository.INewsRepository;
import com.meldalor.news.ui.view.child.NewsPageFragment;
import com.meldalor.news.ui.viewmodel.child.INewsPageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsPageFragmentModule_ProvideViewModelFactory implements Factory<INewsPageViewModel> {
  /**
   * Instance whose provideViewModel receives the resolved values; it is not checked for null here,
   * so a null module fails only when get() runs.
   */
  private final NewsPageFragmentModule module;

  private final Provider<NewsPageFragment> fragmentProvider;

  private final Provider<INewsRepository> repositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  public NewsPageFragmentModule_ProvideViewModelFactory(NewsPageFragmentModule module,
      Provider<NewsPageFragment> fragmentProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public INewsPageViewModel get() {
    // Every provider is read once per call, in the order repository, scheduler, scopes, date
    // format, features after the fragment, matching the module method's parameter list.
    return proxyProvideViewModel(module, fragmentProvider.get(), repositoryProvider.get(), schedulerProvider.get(), scopesProvider.get(), dateFormatFactoryProvider.get(), appFeaturesProvider.get());
  }

  public static NewsPageFragmentModule_ProvideViewModelFactory create(NewsPageFragmentModule module,
      Provider<NewsPageFragment> fragmentProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    // Stores the providers as given and resolves none of them; calling create twice yields two
    // independent factories.
    return new NewsPageFragmentModule_ProvideViewModelFactory(module, fragmentProvider, repositoryProvider, schedulerProvider, scopesProvider, dateFormatFactoryProvider, appFeaturesProvider);
  }

  public static INewsPageViewModel proxyProvideViewModel(NewsPageFragmentModule instance,
      NewsPageFragment fragment, INewsRepository repository, ISchedulerProvider schedulerProvider,
      IScopesProvider scopesProvider, DateFormatFactory dateFormatFactory,
      AppFeatures appFeatures) {
    // A null view model from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, repository, schedulerProvider, scopesProvider, dateFormatFactory, appFeatures), "Cannot return null from a non-@Nullable @Provides method");
  }
}
