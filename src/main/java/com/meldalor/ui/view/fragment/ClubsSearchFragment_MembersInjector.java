/*
 * Fills a ClubsSearchFragment's injected members for Dagger, all of them through
 * BaseFragment_MembersInjector. The four providers given at construction are resolved on every
 * injectMembers call and handed to its static inject methods one after another, beginning with the
 * IClubsSearchViewModel. create offers the same construction as a static call.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IClubsSearchViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubsSearchFragment_MembersInjector
    implements MembersInjector<ClubsSearchFragment> {
  /**
   * Only stored here; the constructor performs no lookups and no null checks on any of the four
   * providers.
   */
  private final Provider<IClubsSearchViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public ClubsSearchFragment_MembersInjector(
      Provider<IClubsSearchViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<ClubsSearchFragment> create(
      Provider<IClubsSearchViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new ClubsSearchFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * Runs the four get() calls in sequence on the calling thread; calling it again on the same
   * fragment replaces each field with a new lookup result.
   */
  @Override
  public void injectMembers(ClubsSearchFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
