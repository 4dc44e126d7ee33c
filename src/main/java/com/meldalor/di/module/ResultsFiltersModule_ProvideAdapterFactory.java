/*
 * Supplies a ResultFiltersAdapter built by ResultsFiltersModule.provideAdapter from the fragment
 * the provider returns at call time. get resolves the fragment and calls the module on every
 * request without caching. Both get and the static proxy method turn a null result into a
 * NullPointerException carrying the message shown, and create is a static shorthand for the
 * constructor.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.ResultFiltersAdapter;
import com.meldalor.ui.view.fragment.ResultsFiltersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultsFiltersModule_ProvideAdapterFactory implements Factory<ResultFiltersAdapter> {
  private final ResultsFiltersModule module;

  private final Provider<ResultsFiltersFragment> fragmentProvider;

  public ResultsFiltersModule_ProvideAdapterFactory(ResultsFiltersModule module,
      Provider<ResultsFiltersFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ResultFiltersAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResultsFiltersModule_ProvideAdapterFactory create(ResultsFiltersModule module,
      Provider<ResultsFiltersFragment> fragmentProvider) {
    return new ResultsFiltersModule_ProvideAdapterFactory(module, fragmentProvider);
  }

  /**
   * Takes an already resolved fragment instead of a provider, for callers that hold the instance
   * themselves.
   */
  public static ResultFiltersAdapter proxyProvideAdapter(ResultsFiltersModule instance,
      ResultsFiltersFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
