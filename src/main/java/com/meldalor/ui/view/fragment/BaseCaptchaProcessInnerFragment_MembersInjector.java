/*
 * Injects the four base-fragment members into a BaseCaptchaProcessInnerFragment of any view-model
 * type. It stores a Provider for each member, and on every injectMembers call it resolves them in
 * order: the view model first, then the dialog factory, the typeface factory and the user
 * controller. Each value is handed to BaseFragment_MembersInjector's static helpers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ICaptchaProcessableViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * VM is bound to ICaptchaProcessableViewModel of the same T the fragment uses, so a provider for a
 * view model over a different T cannot be passed in.
 */
public final class BaseCaptchaProcessInnerFragment_MembersInjector<VM extends ICaptchaProcessableViewModel<T>, T> implements MembersInjector<BaseCaptchaProcessInnerFragment<VM, T>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Keeps the providers without null checks; a null one surfaces only when injectMembers calls
   * get() on it.
   */
  public BaseCaptchaProcessInnerFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * create is generic, so the caller's type arguments fix VM and T for the injector it returns; it
   * adds nothing beyond the constructor call.
   */
  public static <VM extends ICaptchaProcessableViewModel<T>, T> MembersInjector<BaseCaptchaProcessInnerFragment<VM, T>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseCaptchaProcessInnerFragment_MembersInjector<VM, T>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseCaptchaProcessInnerFragment<VM, T> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
