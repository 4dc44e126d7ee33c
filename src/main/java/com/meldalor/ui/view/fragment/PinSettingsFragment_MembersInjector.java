/*
 * Gives a PinSettingsFragment its IPinSettingsViewModel together with a dialog factory, typeface
 * factory and user controller. The class holds four providers set once in the constructor and
 * final afterwards. create is a static wrapper around that constructor. injectMembers is the only
 * place that calls get, and it routes each result to the base fragment's injector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IPinSettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinSettingsFragment_MembersInjector implements MembersInjector<PinSettingsFragment> {
  /**
   * Because all four fields are final, one injector instance draws from the same providers for its
   * whole life.
   */
  private final Provider<IPinSettingsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public PinSettingsFragment_MembersInjector(Provider<IPinSettingsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<PinSettingsFragment> create(
      Provider<IPinSettingsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new PinSettingsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(PinSettingsFragment instance) {
    // The providers are queried in the same order as the fields are declared, with one get per
    // dependency per call.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
