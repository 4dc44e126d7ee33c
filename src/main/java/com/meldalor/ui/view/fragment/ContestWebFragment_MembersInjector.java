/*
 * Injects a ContestWebFragment for Dagger, using an IWebViewModel provider for its view model. All
 * four dependencies go through BaseFragment_MembersInjector, so injectMembers just resolves each
 * stored provider once and passes the value to the matching static inject method. The constructor
 * and create do nothing but keep the providers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IWebViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestWebFragment_MembersInjector
    implements MembersInjector<ContestWebFragment> {
  /**
   * Stored unresolved; its get() runs first within injectMembers, before the other three
   * providers.
   */
  private final Provider<IWebViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  public ContestWebFragment_MembersInjector(
      Provider<IWebViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Each call builds a separate injector around the same providers.
   */
  public static MembersInjector<ContestWebFragment> create(
      Provider<IWebViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new ContestWebFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * Fields are overwritten on every call, and a null from a provider is passed on unchanged, since
   * nothing here checks results; no provider is consulted outside this method.
   */
  @Override
  public void injectMembers(ContestWebFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
