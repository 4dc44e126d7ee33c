/*
 * Injects a CardSignUpFragment with five dependencies held as providers. injectMembers fetches a
 * view model typed as IBaseHandleProcessViewModel, a dialog factory, a typeface factory and a user
 * controller, and hands them to BaseFragment_MembersInjector. The analytics controller is the one
 * field set by this class's own setter. Fetching happens on every call, in the fixed order of the
 * statements in injectMembers.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CardSignUpFragment_MembersInjector implements MembersInjector<CardSignUpFragment> {
  private final Provider<IBaseHandleProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Keeps all five providers as final fields and calls none of them, so building the injector does
   * not touch any provider.
   */
  public CardSignUpFragment_MembersInjector(
      Provider<IBaseHandleProcessViewModel> viewModelProvider,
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

  public static MembersInjector<CardSignUpFragment> create(
      Provider<IBaseHandleProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new CardSignUpFragment_MembersInjector(
        viewModelProvider,
        dialogFactoryProvider,
        typefaceFactoryProvider,
        userControllerProvider,
        analyticsControllerProvider);
  }

  @Override
  public void injectMembers(CardSignUpFragment instance) {
    // Four base-level fields are set first. If any get() throws, injection stops and
    // analyticsController is left unset. The view model is supplied under the
    // IBaseHandleProcessViewModel type, which the base helper must accept.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes analyticsController directly, so that field must not be private. The annotation records
   * which field this setter targets.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.CardSignUpFragment.analyticsController")
  public static void injectAnalyticsController(
      CardSignUpFragment instance, IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
