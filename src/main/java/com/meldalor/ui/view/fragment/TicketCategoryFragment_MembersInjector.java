/*
 * Fills the five dependency fields of a TicketCategoryFragment. Providers are stored at
 * construction and read only in injectMembers. That method sets the view model, dialog factory,
 * typeface factory and user controller through BaseFragment_MembersInjector, then the ticket
 * category adapter through injectAdapter.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.TicketCategoryAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ITicketCategoryViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketCategoryFragment_MembersInjector implements MembersInjector<TicketCategoryFragment> {
  private final Provider<ITicketCategoryViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<TicketCategoryAdapter> adapterProvider;

  /**
   * Stores the providers without calling them, so a null one fails only at injection time.
   */
  public TicketCategoryFragment_MembersInjector(
      Provider<ITicketCategoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<TicketCategoryAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that returns the injector as the MembersInjector interface and adds nothing
   * beyond the constructor.
   */
  public static MembersInjector<TicketCategoryFragment> create(
      Provider<ITicketCategoryViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<TicketCategoryAdapter> adapterProvider) {
    return new TicketCategoryFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider);
  }

  /**
   * Makes one get() per provider per fragment, with base fields before the adapter. If a provider
   * throws, the adapter and any fields after the failure stay unassigned.
   */
  @Override
  public void injectMembers(TicketCategoryFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Sets the package-visible adapter field directly with no null check, and the annotation names
   * the field it writes.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.TicketCategoryFragment.adapter")
  public static void injectAdapter(TicketCategoryFragment instance, TicketCategoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
