/*
 * Injects the four base-fragment members into a BaseVerificationFragment whose view model is an
 * IVerificationViewModel. The providers are stored once, and every injectMembers call resolves
 * them in order: view model, dialog factory, typeface factory, then user controller. Each value is
 * handed to BaseFragment_MembersInjector's static helpers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VM is bounded by IVerificationViewModel, imported from the viewmodel.impl package rather than
 * the contract package used by the other injectors here.
 */
public final class BaseVerificationFragment_MembersInjector<VM extends IVerificationViewModel> implements MembersInjector<BaseVerificationFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Keeps the providers with no null checks; a failure from a null provider appears only when
   * injection runs.
   */
  public BaseVerificationFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Generic static factory that forwards to the constructor, with VM fixed by the caller.
   */
  public static <VM extends IVerificationViewModel> MembersInjector<BaseVerificationFragment<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseVerificationFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseVerificationFragment<VM> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
