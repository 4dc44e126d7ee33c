/*
 * Injects a QiwiVerificationOneFragment with the four fields every BaseFragment receives: view
 * model, dialog factory, typeface factory and user controller. The providers are held from
 * construction. On each injectMembers call every provider is asked once, and its result goes to
 * the static BaseFragment_MembersInjector setter for that field. The view model binding is
 * IQiwiVerificationOneViewModel, so the provider must supply that type and not the general
 * verification view model used by the sibling verification fragment.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IQiwiVerificationOneViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiwiVerificationOneFragment_MembersInjector implements MembersInjector<QiwiVerificationOneFragment> {
  private final Provider<IQiwiVerificationOneViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * Providers are only captured here. Their get methods run later, once per injected fragment.
   */
  public QiwiVerificationOneFragment_MembersInjector(
      Provider<IQiwiVerificationOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<QiwiVerificationOneFragment> create(
      Provider<IQiwiVerificationOneViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    // Static entry point equivalent to calling the constructor with the same four providers in the
    // same order.
    return new QiwiVerificationOneFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * The order is view model, dialog factory, typeface factory, then user controller. A failing get
   * leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(QiwiVerificationOneFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
