/*
 * Creates NewsPageViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. get() asks all six providers
 * for a value and passes the results to newInstance, which is the only place the view model
 * constructor is called, while create is a static route to this class's constructor. Because the
 * providers themselves are stored rather than their values, each get() call queries every provider
 * again and returns a new view model instead of reusing an earlier one.
 */
package com.meldalor.feature.news.impl.ui.viewmodel.child;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.news.commons.domain.repository.INewsRepository;
import com.meldalor.feature.news.impl.ui.util.INewsMapper;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsPageViewModel_Factory implements Factory<NewsPageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<INewsRepository> repositoryProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<INewsMapper> newsMapperProvider;

  // Stores the providers without calling them, so this factory can be wired up before any of the
  // objects they supply have been built.
  public NewsPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider, Provider<INewsMapper> newsMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.newsMapperProvider = newsMapperProvider;
  }

  @Override
  public NewsPageViewModel get() {
    // Arguments are resolved left to right and must stay in the same order as the
    // NewsPageViewModel constructor parameters, because newInstance forwards them positionally.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulerProvider.get(), repositoryProvider.get(), footerVMDelegateProvider.get(), newsMapperProvider.get());
  }

  // Static counterpart of the constructor, taking the same six providers in the same order.
  public static NewsPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulerProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<INewsMapper> newsMapperProvider) {
    return new NewsPageViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulerProvider, repositoryProvider, footerVMDelegateProvider, newsMapperProvider);
  }

  // Static so a caller that already holds resolved dependencies can build the view model without
  // wrapping each one in a Provider.
  public static NewsPageViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulerProvider,
      INewsRepository repository, IFooterVMDelegate footerVMDelegate, INewsMapper newsMapper) {
    return new NewsPageViewModel(savedStateHandle, scopesProvider, schedulerProvider, repository, footerVMDelegate, newsMapper);
  }
}
