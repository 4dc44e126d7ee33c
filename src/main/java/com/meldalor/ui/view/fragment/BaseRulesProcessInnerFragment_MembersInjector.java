/*
 * Injects the four base-fragment members into a BaseRulesProcessInnerFragment whose view model is
 * an IRulesProcessableViewModel over T. The providers are captured once, and each injectMembers
 * call resolves them in order: view model, dialog factory, typeface factory, then user controller.
 * Each value is passed to BaseFragment_MembersInjector's static helpers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IRulesProcessableViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VM and T must match the fragment's declaration, so a view model over another T is rejected when
 * the code is compiled.
 */
public final class BaseRulesProcessInnerFragment_MembersInjector<VM extends IRulesProcessableViewModel<T>, T> implements MembersInjector<BaseRulesProcessInnerFragment<VM, T>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Stores the providers as passed; a null one is noticed only when injectMembers calls get() on
   * it.
   */
  public BaseRulesProcessInnerFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Generic static factory; the type arguments at the call site fix VM and T, and it only wraps
   * the constructor.
   */
  public static <VM extends IRulesProcessableViewModel<T>, T> MembersInjector<BaseRulesProcessInnerFragment<VM, T>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseRulesProcessInnerFragment_MembersInjector<VM, T>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseRulesProcessInnerFragment<VM, T> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
