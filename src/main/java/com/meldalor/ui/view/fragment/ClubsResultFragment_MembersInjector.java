/*
 * Injects a ClubsResultFragment through Dagger's MembersInjector interface. It keeps four
 * providers from construction, and on injectMembers it resolves each once and routes the value to
 * BaseFragment_MembersInjector, taking the view model from an IClubResultViewModel provider. Since
 * the subclass has no injected fields, there are no local inject helpers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IClubResultViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubsResultFragment_MembersInjector
    implements MembersInjector<ClubsResultFragment> {
  /**
   * Held as a Provider rather than a resolved value, so each injectMembers call does its own
   * lookup.
   */
  private final Provider<IClubResultViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public ClubsResultFragment_MembersInjector(
      Provider<IClubResultViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Plain factory over the constructor; arguments pass through unchanged and unchecked.
   */
  public static MembersInjector<ClubsResultFragment> create(
      Provider<IClubResultViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new ClubsResultFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * The view model goes in first and the user controller last; a provider that throws midway halts
   * the rest.
   */
  @Override
  public void injectMembers(ClubsResultFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
