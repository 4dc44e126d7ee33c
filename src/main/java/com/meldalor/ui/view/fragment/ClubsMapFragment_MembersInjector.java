/*
 * Injects a ClubsMapFragment for Dagger by filling only the fields handled by
 * BaseFragment_MembersInjector. The constructor saves four providers, and injectMembers asks each
 * for one value and hands it to the matching static inject method, starting with the
 * IClubsMapViewModel. create wraps the constructor so callers need not use new.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IClubsMapViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubsMapFragment_MembersInjector
    implements MembersInjector<ClubsMapFragment> {
  /**
   * Not resolved at construction; the first get() on it happens during injectMembers.
   */
  private final Provider<IClubsMapViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public ClubsMapFragment_MembersInjector(
      Provider<IClubsMapViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<ClubsMapFragment> create(
      Provider<IClubsMapViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new ClubsMapFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * Each inject method gets the value from one get() call, in this order; if a provider throws,
   * the remaining fields keep whatever they held before.
   */
  @Override
  public void injectMembers(ClubsMapFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
