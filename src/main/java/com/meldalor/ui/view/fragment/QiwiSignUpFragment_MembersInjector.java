/*
 * Fills a QiwiSignUpFragment's injectable fields from five providers captured at construction.
 * injectMembers asks each provider for one value per call. It passes the view model, dialog
 * factory, typeface factory and user controller through the BaseFragment_MembersInjector static
 * helpers, and then sets the fragment's own analytics controller. The view model is typed as
 * IBaseHandleProcessViewModel, which is the same binding type and field layout the remote sign-up
 * injector uses.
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

public final class QiwiSignUpFragment_MembersInjector implements MembersInjector<QiwiSignUpFragment> {
  private final Provider<IBaseHandleProcessViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * The providers are kept unresolved, and nothing is fetched here. Each one is read on every
   * injectMembers call.
   */
  public QiwiSignUpFragment_MembersInjector(Provider<IBaseHandleProcessViewModel> viewModelProvider,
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

  public static MembersInjector<QiwiSignUpFragment> create(
      Provider<IBaseHandleProcessViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    // Returns the interface type, so callers depend only on MembersInjector of QiwiSignUpFragment
    // and not on this class.
    return new QiwiSignUpFragment_MembersInjector(viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, analyticsControllerProvider);
  }

  /**
   * The base-class fields come first and the analytics controller comes last. An exception from
   * any provider stops the sequence, and the fields already written stay set.
   */
  @Override
  public void injectMembers(QiwiSignUpFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * This is a plain assignment, so the analyticsController field must be reachable from this
   * package. The annotation names the exact field this method targets. Because the method is
   * static it can set that one field without building an injector.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.QiwiSignUpFragment.analyticsController")
  public static void injectAnalyticsController(QiwiSignUpFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
