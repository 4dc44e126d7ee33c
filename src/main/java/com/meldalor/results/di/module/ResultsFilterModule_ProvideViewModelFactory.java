/*
 * Builds an IResultsFilterViewModel for dependency injection by asking
 * ResultsFilterModule.provideViewModel for it. The constructor and create only store the module
 * and three providers, and nothing is resolved until get. get pulls the fragment, scopes provider
 * and scheduler provider and hands them to the static proxyProvideViewModel, which null-checks the
 * module's result.
 */
package com.meldalor.results.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.results.ui.view.ResultsFilterFragment;
import com.meldalor.results.ui.viewmodel.IResultsFilterViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator of instances of {@link IResultsFilterViewModel}
 * through {@link ResultsFilterModule#provideViewModel}.
 *
 * @see IResultsFilterViewModel
 */
public final class ResultsFilterModule_ProvideViewModelFactory implements Factory<IResultsFilterViewModel>{
  private final ResultsFilterModule module;

  /**
   * Providers rather than instances are held, so each get call resolves its inputs at that moment
   * instead of at construction.
   */
  private final Provider<ResultsFilterFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public ResultsFilterModule_ProvideViewModelFactory(
      ResultsFilterModule module,
      Provider<ResultsFilterFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IResultsFilterViewModel get() {
    // Asks every provider for a value on each call, so whether the same fragment or scheduler
    // provider comes back depends on each provider's own scoping.
    return proxyProvideViewModel(
        module,
        fragmentProvider.get(),
        scopesProvider.get(),
        schedulersProvider.get());
  }

  public static ResultsFilterModule_ProvideViewModelFactory create(
      ResultsFilterModule module,
      Provider<ResultsFilterFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new ResultsFilterModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        scopesProvider,
        schedulersProvider);
  }

  public static IResultsFilterViewModel proxyProvideViewModel(
      ResultsFilterModule module,
      ResultsFilterFragment fragment,
      IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider) {
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragment, scopesProvider, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
