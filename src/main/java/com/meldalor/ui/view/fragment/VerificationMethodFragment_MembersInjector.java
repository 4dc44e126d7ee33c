/*
 * Fills the injectable fields of a VerificationMethodFragment from five providers under Dagger's
 * MembersInjector contract. The constructor only stores the providers, and injectMembers later
 * calls get on each one. The first four values are passed to BaseFragment_MembersInjector for the
 * base-class fields, and the AppFeatures value is written last by this class's own static setter.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VerificationMethodFragment_MembersInjector implements MembersInjector<VerificationMethodFragment> {
  private final Provider<IVerificationMethodViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  /**
   * No provider is checked here, so a null provider shows up only as a NullPointerException during
   * injectMembers.
   */
  public VerificationMethodFragment_MembersInjector(
      Provider<IVerificationMethodViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  /**
   * Same as the constructor, returned under the MembersInjector interface type.
   */
  public static MembersInjector<VerificationMethodFragment> create(
      Provider<IVerificationMethodViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<AppFeatures> appFeaturesProvider) {
    return new VerificationMethodFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, appFeaturesProvider);
  }

  @Override
  public void injectMembers(VerificationMethodFragment instance) {
    // Values are fetched at injection time rather than stored up front, so each call to
    // injectMembers reads the providers afresh and replaces the fields.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
  }

  /**
   * The annotation names the field this setter writes; since the setter assigns appFeatures
   * directly, that field must be reachable from this package, and whatever is passed, null
   * included, is stored.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.VerificationMethodFragment.appFeatures")
  public static void injectAppFeatures(VerificationMethodFragment instance,
      AppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }
}
