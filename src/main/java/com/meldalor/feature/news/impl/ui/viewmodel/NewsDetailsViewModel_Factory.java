/*
 * Builds NewsDetailsViewModel instances from seven providers, one per constructor argument,
 * including the AndroidX SavedStateHandle. get() resolves all seven providers in declaration order
 * and forwards the results to newInstance, which calls the view-model constructor. create is a
 * static shortcut for the constructor. No instance is cached, so each get() yields a new view
 * model.
 */
package com.meldalor.feature.news.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.welmedor.markuprenderer.commons.ui.provider.IMarkupViewObjectProvider;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.feature.news.commons.domain.repository.INewsRepository;
import com.meldalor.feature.news.impl.ui.util.INewsMapper;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  // Provider for the SavedStateHandle, which is passed to the view model as its first argument.
  // Its value is read again on every get().
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Its value is passed as the second constructor argument, whose parameter is also named
  // entitiesVoProvider.
  private final Provider<IMarkupViewObjectProvider> entitiesVoProvider;

  private final Provider<INewsRepository> repositoryProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<INewsMapper> newsMapperProvider;

  // scopesProvider and schedulerProvider are providers of providers. get() calls each one once to
  // obtain the IScopesProvider and ISchedulerProvider objects themselves.
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public NewsDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IMarkupViewObjectProvider> entitiesVoProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<INewsMapper> newsMapperProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.entitiesVoProvider = entitiesVoProvider;
    this.repositoryProvider = repositoryProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.newsMapperProvider = newsMapperProvider;
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NewsDetailsViewModel get() {
    // All seven get() calls run before the constructor does, so a failure in any provider stops
    // construction before a view model exists.
    return newInstance(savedStateHandleProvider.get(), entitiesVoProvider.get(), repositoryProvider.get(), footerVMDelegateProvider.get(), newsMapperProvider.get(), scopesProvider.get(), schedulerProvider.get());
  }

  public static NewsDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IMarkupViewObjectProvider> entitiesVoProvider,
      Provider<INewsRepository> repositoryProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<INewsMapper> newsMapperProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new NewsDetailsViewModel_Factory(savedStateHandleProvider, entitiesVoProvider, repositoryProvider, footerVMDelegateProvider, newsMapperProvider, scopesProvider, schedulerProvider);
  }

  // Static entry point that takes ready-made dependencies, for callers that bypass the providers.
  // The argument order must match the NewsDetailsViewModel constructor.
  public static NewsDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      IMarkupViewObjectProvider entitiesVoProvider, INewsRepository repository,
      IFooterVMDelegate footerVMDelegate, INewsMapper newsMapper, IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider) {
    return new NewsDetailsViewModel(savedStateHandle, entitiesVoProvider, repository, footerVMDelegate, newsMapper, scopesProvider, schedulerProvider);
  }
}
