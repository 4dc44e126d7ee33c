/*
 * Supplies an IResultsViewModel for injection by calling ResultsModule.provideViewModel with five
 * inputs: the results fragment, a FonProvider, a scopes provider, a scheduler provider and a
 * DateFormatFactory. Construction and create store only the module and the five providers. get
 * resolves each provider in that order and passes the values to the static proxyProvideViewModel,
 * which forwards them and rejects a null result.
 */
package com.meldalor.results.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.results.ui.view.ResultsFragment;
import com.meldalor.results.ui.viewmodel.IResultsViewModel;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creator of instances of {@link IResultsViewModel}
 * through {@link ResultsModule#provideViewModel}.
 *
 * @see IResultsViewModel
 */
public final class ResultsModule_ProvideViewModelFactory implements Factory<IResultsViewModel> {
  private final ResultsModule module;

  /**
   * Each dependency is kept as a Provider so that resolution is deferred until get runs.
   */
  private final Provider<ResultsFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  public ResultsModule_ProvideViewModelFactory(
      ResultsModule module,
      Provider<ResultsFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public IResultsViewModel get() {
    // The argument order here must match proxyProvideViewModel's parameters. The values are
    // fetched afresh on every get call, so any caching is up to the individual providers.
    return proxyProvideViewModel(
        module,
        fragmentProvider.get(),
        fonProvider.get(),
        scopesProvider.get(),
        schedulersProvider.get(),
        dateFormatFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same module and providers in the same order.
   */
  public static ResultsModule_ProvideViewModelFactory create(
      ResultsModule module,
      Provider<ResultsFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider) {
    return new ResultsModule_ProvideViewModelFactory(
        module,
        fragmentProvider,
        fonProvider,
        scopesProvider,
        schedulersProvider,
        dateFormatFactoryProvider);
  }

  public static IResultsViewModel proxyProvideViewModel(
      ResultsModule module,
      ResultsFragment fragment,
      FonProvider fonProvider,
      IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider,
      DateFormatFactory dateFormatFactory) {
    // Throws NullPointerException with the message below if the module returns null, so the value
    // handed out is never null.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragment, fonProvider, scopesProvider, schedulerProvider, dateFormatFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
