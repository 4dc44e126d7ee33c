/*
 * Injects a CardVerificationFragment with four dependencies: a view model typed as
 * IVerificationProcessViewModel, a dialog factory, a typeface factory and a user controller. This
 * class declares no setters of its own, and injectMembers passes every value to
 * BaseFragment_MembersInjector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardVerificationFragment_MembersInjector implements MembersInjector<CardVerificationFragment> {
  private final Provider<IVerificationProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Providers are only stored here. A null one fails with a NullPointerException at its matching
   * get() in injectMembers, not at construction.
   */
  public CardVerificationFragment_MembersInjector(
      Provider<IVerificationProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<CardVerificationFragment> create(
      Provider<IVerificationProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new CardVerificationFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider);
  }

  @Override
  public void injectMembers(CardVerificationFragment instance) {
    // Each call fetches values from all four providers in this order. Whether they are new objects
    // depends on how each provider is scoped.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
