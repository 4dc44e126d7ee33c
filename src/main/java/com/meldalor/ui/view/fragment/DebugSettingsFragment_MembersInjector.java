/*
 * Supplies a DebugSettingsFragment with four dependencies through Dagger's MembersInjector
 * contract. The constructor, or the static create factory that wraps it, stores four javax.inject
 * Providers. Each injectMembers call pulls one value from every provider and passes it, with the
 * same fragment instance, to the matching static method of BaseFragment_MembersInjector. No
 * provider is read before injectMembers runs.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IDebugSettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  private final Provider<IDebugSettingsViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Stores the providers without checking them, so a null provider fails with NullPointerException
   * only when injectMembers calls get on it.
   */
  public DebugSettingsFragment_MembersInjector(
      Provider<IDebugSettingsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<DebugSettingsFragment> create(
      Provider<IDebugSettingsViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new DebugSettingsFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    // get is called on every injection, so whether two fragments share a view model or dialog
    // factory depends on the provider's binding scope, not on this class.
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    com.meldalor.ui.view.fragment.BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
