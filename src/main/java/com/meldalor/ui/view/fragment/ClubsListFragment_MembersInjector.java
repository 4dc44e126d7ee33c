/*
 * Supplies a ClubsListFragment's dependencies for Dagger using only base-class fields. Four
 * providers are captured at construction, and each injectMembers call resolves them once and
 * passes the results to BaseFragment_MembersInjector's static inject methods, with the view model
 * typed as IClubsListViewModel. No field of the subclass itself is injected here.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IClubsListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubsListFragment_MembersInjector
    implements MembersInjector<ClubsListFragment> {
  /**
   * Kept unresolved until injection; a null here only shows up as a NullPointerException inside
   * injectMembers.
   */
  private final Provider<IClubsListViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public ClubsListFragment_MembersInjector(
      Provider<IClubsListViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, which it calls directly.
   */
  public static MembersInjector<ClubsListFragment> create(
      Provider<IClubsListViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new ClubsListFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * Repeat calls on one fragment run the four lookups again and overwrite the earlier values.
   */
  @Override
  public void injectMembers(ClubsListFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
