/*
 * Fills a ResultsFiltersFragment with a view model and a filters adapter taken from two providers.
 * injectMembers routes the view model through BaseDialogFragment_MembersInjector instead of the
 * BaseFragment helper, so no dialog factory, typeface factory or user controller is injected here.
 * The adapter is assigned afterwards by injectFiltersAdapter.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.ui.view.adapter.ResultFiltersAdapter;
import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResultsFiltersFragment_MembersInjector implements MembersInjector<ResultsFiltersFragment> {
  private final Provider<IResultsFiltersViewModel> viewModelProvider;

  private final Provider<ResultFiltersAdapter> filtersAdapterProvider;

  public ResultsFiltersFragment_MembersInjector(
      Provider<IResultsFiltersViewModel> viewModelProvider,
      Provider<ResultFiltersAdapter> filtersAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.filtersAdapterProvider = filtersAdapterProvider;
  }

  public static MembersInjector<ResultsFiltersFragment> create(
      Provider<IResultsFiltersViewModel> viewModelProvider,
      Provider<ResultFiltersAdapter> filtersAdapterProvider) {
    return new ResultsFiltersFragment_MembersInjector(viewModelProvider, filtersAdapterProvider);
  }

  /**
   * The view model is set before the adapter. A throwing adapter provider leaves the view model
   * already assigned.
   */
  @Override
  public void injectMembers(ResultsFiltersFragment instance) {
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectFiltersAdapter(instance, filtersAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so filtersAdapter must be visible from this package. A null
   * instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.ResultsFiltersFragment.filtersAdapter")
  public static void injectFiltersAdapter(ResultsFiltersFragment instance,
      ResultFiltersAdapter filtersAdapter) {
    instance.filtersAdapter = filtersAdapter;
  }
}
