/*
 * Injects the four base-fragment members into a BaseHideableFragment whose view model may be any
 * IViewModel. The providers are captured once, and each injectMembers call resolves them in order:
 * view model, dialog factory, typeface factory, then user controller. Every value is passed to
 * BaseFragment_MembersInjector's static helpers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.core.ui.viewmodel.contract.IViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The single type parameter VM lets one injector class serve every view-model type the fragment is
 * declared with.
 */
public final class BaseHideableFragment_MembersInjector<VM extends IViewModel> implements MembersInjector<BaseHideableFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Stores the providers without null checks; a null one fails only at injection time, when get()
   * is called on it.
   */
  public BaseHideableFragment_MembersInjector(Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Generic static factory that only forwards to the constructor; the caller's type argument fixes
   * VM.
   */
  public static <VM extends IViewModel> MembersInjector<BaseHideableFragment<VM>> create(
      Provider<VM> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new BaseHideableFragment_MembersInjector<VM>(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(BaseHideableFragment<VM> instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
