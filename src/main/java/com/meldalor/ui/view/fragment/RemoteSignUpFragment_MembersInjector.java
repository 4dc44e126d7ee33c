/*
 * Fills a RemoteSignUpFragment's injectable fields from five providers stored at construction.
 * Each injectMembers call reads every provider once. It passes the view model, dialog factory,
 * typeface factory and user controller through the BaseFragment_MembersInjector static helpers,
 * then assigns the fragment's own analytics controller. The binding types match the Qiwi sign-up
 * injector exactly, down to the shared IBaseHandleProcessViewModel and IAnalyticController, so
 * both fragments receive the same kinds of dependencies.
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

public final class RemoteSignUpFragment_MembersInjector implements MembersInjector<RemoteSignUpFragment> {
  private final Provider<IBaseHandleProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * The constructor keeps the providers unresolved, so a missing or failing binding surfaces only
   * when a fragment is injected.
   */
  public RemoteSignUpFragment_MembersInjector(Provider<IBaseHandleProcessViewModel> viewModelProvider,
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

  public static MembersInjector<RemoteSignUpFragment> create(
      Provider<IBaseHandleProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    // Returns a fresh injector on every call. The providers themselves are reused rather than
    // copied.
    return new RemoteSignUpFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, analyticsControllerProvider);
  }

  /**
   * The base fields are written first and the analytics controller last. If any get throws, the
   * assignments already made remain on the fragment and the rest are skipped.
   */
  @Override
  public void injectMembers(RemoteSignUpFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * This direct write requires the analyticsController field to be non-private and reachable from
   * this package. The annotation identifies that field by its full name. Being static, the method
   * can set the field on its own, without going through injectMembers.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.RemoteSignUpFragment.analyticsController")
  public static void injectAnalyticsController(RemoteSignUpFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
