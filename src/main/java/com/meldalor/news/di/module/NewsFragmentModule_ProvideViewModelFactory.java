/*
 * Supplies the news-screen view model for dependency injection. It resolves four providers
 * (fragment, scopes, schedulers, repository) and passes the values to the module's
 * provideViewModel. Construction only stores references. Each get() resolves the providers afresh
 * and goes through proxyProvideViewModel, which turns a null module result into an exception.
 */
package com.meldalor.news.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.news.domain.repository.INewsRepository;
import com.meldalor.news.ui.view.NewsFragment;
import com.meldalor.news.ui.viewmodel.INewsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFragmentModule_ProvideViewModelFactory implements Factory<INewsViewModel> {
  private final NewsFragmentModule module;

  private final Provider<NewsFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<INewsRepository> repositoryProvider;

  public NewsFragmentModule_ProvideViewModelFactory(NewsFragmentModule module,
      Provider<NewsFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public INewsViewModel get() {
    // Each call reads all four providers in argument order and asks the module for a view model
    // again, so instances are only shared if the module or providers share them.
    return proxyProvideViewModel(module, fragmentProvider.get(), scopesProvider.get(), schedulerProvider.get(), repositoryProvider.get());
  }

  public static NewsFragmentModule_ProvideViewModelFactory create(NewsFragmentModule module,
      Provider<NewsFragment> fragmentProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider) {
    return new NewsFragmentModule_ProvideViewModelFactory(module, fragmentProvider, scopesProvider, schedulerProvider, repositoryProvider);
  }

  public static INewsViewModel proxyProvideViewModel(NewsFragmentModule instance,
      NewsFragment fragment, IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider, INewsRepository repository) {
    // Throws NullPointerException with this message when the module returns null, instead of
    // passing null on to whoever requested the view model.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, scopesProvider, schedulerProvider, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
