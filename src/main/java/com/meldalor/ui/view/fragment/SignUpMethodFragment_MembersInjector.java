/*
 * Fills a SignUpMethodFragment's injectable members from six Dagger providers. Construction only
 * stores the providers. injectMembers calls get() once on each, routes the four shared values
 * through BaseFragment_MembersInjector, and then writes appFeatures and analyticsController
 * through the two static helpers below. Those helpers assign the fields directly, so both fields
 * must stay visible to this package, and the helpers can be called on their own without building
 * an injector.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISignUpMethodViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignUpMethodFragment_MembersInjector
    implements MembersInjector<SignUpMethodFragment> {
  private final Provider<ISignUpMethodViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Takes the providers in the same order as create and keeps them unchecked; a null one fails
   * with NullPointerException only when injectMembers calls get() on it.
   */
  public SignUpMethodFragment_MembersInjector(
      Provider<ISignUpMethodViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<SignUpMethodFragment> create(
      Provider<ISignUpMethodViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<AppFeatures> appFeaturesProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SignUpMethodFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, appFeaturesProvider, analyticsControllerProvider);
  }

  /**
   * The base members go first, then appFeatures, then analyticsController. If a get() throws, the
   * members from that point on remain unset; for example, a failing appFeaturesProvider leaves
   * both of this fragment's own fields empty while the four base ones are already set.
   */
  @Override
  public void injectMembers(SignUpMethodFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes appFeatures on the given fragment; the annotation names the field it targets.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SignUpMethodFragment.appFeatures")
  public static void injectAppFeatures(SignUpMethodFragment instance, AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * Follows the same pattern for analyticsController: a direct field write, callable from anywhere
   * because it is public and static.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SignUpMethodFragment.analyticsController")
  public static void injectAnalyticsController(SignUpMethodFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
