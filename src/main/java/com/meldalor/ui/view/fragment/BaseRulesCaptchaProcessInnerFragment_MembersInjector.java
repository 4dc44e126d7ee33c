/*
 * Injects the four base-fragment members into a BaseRulesCaptchaProcessInnerFragment, whose view
 * model is an IRulesCaptchaProcessableViewModel over T. The providers are stored once, and each
 * injectMembers call resolves them in order: view model, dialog factory, typeface factory, then
 * user controller. Every value is handed to BaseFragment_MembersInjector's static helpers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IRulesCaptchaProcessableViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Both type parameters must agree with the fragment's own, so the view-model provider has to
 * produce an IRulesCaptchaProcessableViewModel over the same T.
 */
public final class BaseRulesCaptchaProcessInnerFragment_MembersInjector<VM extends IRulesCaptchaProcessableViewModel<T>, T> implements MembersInjector<BaseRulesCaptchaProcessInnerFragment<VM, T>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Providers are stored without any null checks; a null provider surfaces only when get() is
   * called during injection.
   */
  public BaseRulesCaptchaProcessInnerFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Generic factory with no logic of its own; each call yields an independent injector over the
   * providers passed in.
   */
  public static <VM extends IRulesCaptchaProcessableViewModel<T>, T> MembersInjector<BaseRulesCaptchaProcessInnerFragment<VM, T>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseRulesCaptchaProcessInnerFragment_MembersInjector<VM, T>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseRulesCaptchaProcessInnerFragment<VM, T> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
