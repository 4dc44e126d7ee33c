/*
 * Fills the four base-class fields of a QiwiVerificationFragment and sets nothing declared on the
 * fragment itself. Each injectMembers call takes one value from every provider. It routes each
 * value through the matching BaseFragment_MembersInjector helper, in the order view model, dialog
 * factory, typeface factory, user controller. The view model is bound as
 * IVerificationProcessViewModel, which is imported from the viewmodel.impl package rather than
 * from contract.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QiwiVerificationFragment_MembersInjector implements MembersInjector<QiwiVerificationFragment> {
  private final Provider<IVerificationProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  /**
   * The constructor stores the four providers without calling them, so building this injector has
   * no side effects.
   */
  public QiwiVerificationFragment_MembersInjector(
      Provider<IVerificationProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<QiwiVerificationFragment> create(
      Provider<IVerificationProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider) {
    return new QiwiVerificationFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider);
  }

  /**
   * The fragment declares no extra injected fields of its own, so there is no static injectX
   * method here. If a provider throws partway through, the fields assigned before it keep their
   * values.
   */
  @Override
  public void injectMembers(QiwiVerificationFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
  }
}
