/*
 * Fills the two dependency fields of a SubcategoryFilterFragment when injectMembers runs. The view
 * model goes through BaseDialogFragment_MembersInjector, the dialog-fragment base rather than the
 * plain fragment base. The adapter is then set by the fragment's own injectAdapter. Providers are
 * stored at construction and read only during injection.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.ui.view.adapter.SubcategoryFilterAdapter;
import com.meldalor.ui.viewmodel.contract.ISubcategoryFilterViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SubcategoryFilterFragment_MembersInjector implements MembersInjector<SubcategoryFilterFragment> {
  private final Provider<ISubcategoryFilterViewModel> viewModelProvider;

  private final Provider<SubcategoryFilterAdapter> adapterProvider;

  public SubcategoryFilterFragment_MembersInjector(
      Provider<ISubcategoryFilterViewModel> viewModelProvider,
      Provider<SubcategoryFilterAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SubcategoryFilterFragment> create(
      Provider<ISubcategoryFilterViewModel> viewModelProvider,
      Provider<SubcategoryFilterAdapter> adapterProvider) {
    return new SubcategoryFilterFragment_MembersInjector(
        viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SubcategoryFilterFragment instance) {
    // Fetches the view model before the adapter, so if the view model provider throws, the adapter
    // stays unassigned.
    BaseDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SubcategoryFilterFragment.adapter")
  public static void injectAdapter(SubcategoryFilterFragment instance,
      SubcategoryFilterAdapter adapter) {
    instance.adapter = adapter;
  }
}
