/*
 * Builds HelpCenterArticleFeedbackViewModel instances for the dependency graph. The constructor
 * stores four providers. Each get() call pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor. create wraps the providers in a new
 * factory, while newInstance serves callers that already hold the dependencies.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCenterArticleFeedbackViewModel_Factory implements Factory<HelpCenterArticleFeedbackViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IHelpCenterRepository> helpCenterRepositoryProvider;

  public HelpCenterArticleFeedbackViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHelpCenterRepository> helpCenterRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
  }

  @Override
  public HelpCenterArticleFeedbackViewModel get() {
    // Providers are queried on every call, so two get() calls yield two distinct view models.
    // Whether the dependencies inside them are shared depends on how each provider is bound.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), helpCenterRepositoryProvider.get());
  }

  public static HelpCenterArticleFeedbackViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<IHelpCenterRepository> helpCenterRepositoryProvider) {
    return new HelpCenterArticleFeedbackViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, helpCenterRepositoryProvider);
  }

  public static HelpCenterArticleFeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      IHelpCenterRepository helpCenterRepository) {
    // The four arguments are passed by position, so a reordered constructor parameter must be
    // matched here and in get().
    return new HelpCenterArticleFeedbackViewModel(savedStateHandle, scopesProvider, schedulersProvider, helpCenterRepository);
  }
}
