/*
 * Injects a CardVerificationOneFragment with a view model typed as ICardVerificationOneViewModel,
 * plus the dialog factory, typeface factory and user controller. All four values go through the
 * static setters of BaseFragment_MembersInjector, so this class only stores providers and forwards
 * what they return.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ICardVerificationOneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardVerificationOneFragment_MembersInjector implements MembersInjector<CardVerificationOneFragment> {
  private final Provider<ICardVerificationOneViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * All four providers are kept as final fields without checks. None is called until injectMembers
   * runs.
   */
  public CardVerificationOneFragment_MembersInjector(
      Provider<ICardVerificationOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Static factory that mirrors the constructor. It adds nothing beyond creating a new injector
   * around the four given providers.
   */
  public static MembersInjector<CardVerificationOneFragment> create(
      Provider<ICardVerificationOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new CardVerificationOneFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider);
  }

  @Override
  public void injectMembers(CardVerificationOneFragment instance) {
    // Runs the four base setters in a fixed order, calling get() once per provider on each
    // injection. An exception from any provider leaves the later fields unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
