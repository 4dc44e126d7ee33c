/*
 * Fills the dependency fields of a SuperSignUpFragment from five providers. The view model
 * provider is typed with ISuperSignUpViewModel, imported from the viewmodel impl package. Like the
 * dialog factory, typeface factory and user controller, it is assigned through
 * BaseFragment_MembersInjector. The analytics controller is the only field this class writes
 * itself, and providers are read only in injectMembers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.impl.ISuperSignUpViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuperSignUpFragment_MembersInjector implements MembersInjector<SuperSignUpFragment> {
  private final Provider<ISuperSignUpViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Stores the providers without calling them, so construction has no effect on any fragment, and
   * a null provider only surfaces as a NullPointerException during injection.
   */
  public SuperSignUpFragment_MembersInjector(
      Provider<ISuperSignUpViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<SuperSignUpFragment> create(
      Provider<ISuperSignUpViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SuperSignUpFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, analyticsControllerProvider);
  }

  /**
   * Order matters for failures. The analytics controller is fetched last, so if an earlier get()
   * throws, it stays unset while the fields before the failure keep their values.
   */
  @Override
  public void injectMembers(SuperSignUpFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Sets the field directly with no null check, and the annotation records which fragment field
   * this method writes.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SuperSignUpFragment.analyticsController")
  public static void injectAnalyticsController(SuperSignUpFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
