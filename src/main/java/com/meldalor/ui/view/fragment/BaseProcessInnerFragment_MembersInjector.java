/*
 * Injects the four base-fragment members into a BaseProcessInnerFragment whose view model tracks
 * process state for a value type T. The providers are captured at construction, and each
 * injectMembers call resolves them in order: view model, dialog factory, typeface factory, then
 * user controller. Each value is handed to BaseFragment_MembersInjector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VM must be an IProcessStatableViewModel over the same T that the fragment declares, which ties
 * the injected view model's type to the fragment's type parameters.
 */
public final class BaseProcessInnerFragment_MembersInjector<VM extends IProcessStatableViewModel<T>, T> implements MembersInjector<BaseProcessInnerFragment<VM, T>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * No null checks are made here; a null provider only causes a NullPointerException when
   * injectMembers calls get().
   */
  public BaseProcessInnerFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Generic static factory whose type arguments, VM and T, come from the call site; it only
   * forwards to the constructor.
   */
  public static <VM extends IProcessStatableViewModel<T>, T> MembersInjector<BaseProcessInnerFragment<VM, T>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseProcessInnerFragment_MembersInjector<VM, T>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseProcessInnerFragment<VM, T> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
