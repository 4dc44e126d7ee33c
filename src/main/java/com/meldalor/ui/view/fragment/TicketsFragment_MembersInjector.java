/*
 * Fills the injectable fields of a TicketsFragment from five providers under Dagger's
 * MembersInjector contract. The providers are stored when the injector is built and read only
 * inside injectMembers. There, the view model, dialog factory, typeface factory and user
 * controller go into the base-class fields through BaseFragment_MembersInjector, and the list
 * adapter is then written by this class's static setter.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.TicketsAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ITicketsViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  private final Provider<ITicketsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<TicketsAdapter> adapterProvider;

  /**
   * Providers are kept exactly as given, and a null one only fails when injectMembers asks it for
   * a value.
   */
  public TicketsFragment_MembersInjector(Provider<ITicketsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<TicketsAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TicketsFragment> create(
      Provider<ITicketsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<TicketsAdapter> adapterProvider) {
    return new TicketsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    // Each call fetches new values from all five providers, so injecting the same fragment again
    // overwrites the base fields and the adapter.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The annotation records the target field, and the direct assignment requires adapter to be
   * accessible from this package; the value is stored unchecked, null included.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.TicketsFragment.adapter")
  public static void injectAdapter(TicketsFragment instance, TicketsAdapter adapter) {
    instance.adapter = adapter;
  }
}
