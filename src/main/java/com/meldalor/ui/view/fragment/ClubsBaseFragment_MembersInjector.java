/*
 * Injects a ClubsBaseFragment for Dagger without filling any fields of the subclass itself. The
 * constructor stores four providers, and injectMembers takes one value from each and delegates
 * every assignment to BaseFragment_MembersInjector. For that reason the class has no static inject
 * helpers of its own, and create only forwards to the constructor.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IClubsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubsBaseFragment_MembersInjector
    implements MembersInjector<ClubsBaseFragment> {
  /**
   * Providers are held, not called, until injectMembers runs, so construction never triggers a
   * lookup.
   */
  private final Provider<IClubsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public ClubsBaseFragment_MembersInjector(
      Provider<IClubsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<ClubsBaseFragment> create(
      Provider<IClubsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new ClubsBaseFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * Makes four get() calls per injection in this order; an exception from any provider stops the
   * sequence, leaving the later base fields unset.
   */
  @Override
  public void injectMembers(ClubsBaseFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
