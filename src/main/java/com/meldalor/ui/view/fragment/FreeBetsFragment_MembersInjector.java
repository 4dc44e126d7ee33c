/*
 * Wires a FreeBetsFragment's four dependencies from Providers held by this injector. Both
 * construction paths, the constructor and the static create, only store the providers.
 * injectMembers then requests a view model, dialog factory, typeface factory and user controller
 * in that order and passes each, with the fragment, to BaseFragment_MembersInjector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IFreeBetsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeBetsFragment_MembersInjector implements MembersInjector<FreeBetsFragment> {
  private final Provider<IFreeBetsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Stores the providers unchecked; failures from null providers appear at injection time, not
   * here.
   */
  public FreeBetsFragment_MembersInjector(Provider<IFreeBetsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<FreeBetsFragment> create(
      Provider<IFreeBetsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new FreeBetsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(FreeBetsFragment instance) {
    // If a provider's get throws, injection stops there and the remaining members keep their
    // previous values.
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
