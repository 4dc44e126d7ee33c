/*
 * Fills a SearchFragment's injectable fields from five providers held since construction. Each
 * injectMembers call takes one value from every provider. It hands the view model, dialog factory,
 * typeface factory and user controller to the BaseFragment_MembersInjector static helpers, and
 * finishes by setting the fragment's own SearchAdapter. The view model is bound as
 * ISearchViewModel, so the provider must yield that type.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.SearchAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISearchViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ISearchViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<SearchAdapter> adapterProvider;

  /**
   * Providers are captured without being invoked. The first get calls happen inside injectMembers.
   */
  public SearchFragment_MembersInjector(Provider<ISearchViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider, Provider<SearchAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<ISearchViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<SearchAdapter> adapterProvider) {
    return new SearchFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider);
  }

  /**
   * The base fields are set before the adapter. A get that throws partway leaves the earlier
   * assignments in place and skips the rest.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Plain write to the fragment's adapter field, which therefore cannot be private. A null
   * instance throws NullPointerException when the field is accessed.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SearchFragment.adapter")
  public static void injectAdapter(SearchFragment instance, SearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
