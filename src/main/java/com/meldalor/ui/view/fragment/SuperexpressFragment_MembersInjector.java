/*
 * Fills the six dependency fields of a SuperexpressFragment. The constructor or create keeps the
 * providers, and injectMembers reads each one once. The view model, dialog factory, typeface
 * factory and user controller go through BaseFragment_MembersInjector, then the fragment's own
 * adapter and analytics controller go through the two static methods below. Those static methods
 * can also set one field alone, without a full injection pass.
 */
package com.meldalor.ui.view.fragment;

import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IUserController;
import com.meldalor.data.util.TypefaceFactory;
import com.meldalor.ui.view.adapter.SuperexpressAdapter;
import com.meldalor.ui.view.dialog.contract.IDialogFactory;
import com.meldalor.ui.viewmodel.contract.ISuperexpressViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SuperexpressFragment_MembersInjector implements MembersInjector<SuperexpressFragment> {
  private final Provider<ISuperexpressViewModel> viewModelProvider;

  private final Provider<IDialogFactory> dialogFactoryProvider;

  private final Provider<TypefaceFactory> typefaceFactoryProvider;

  private final Provider<IUserController> userControllerProvider;

  private final Provider<SuperexpressAdapter> adapterProvider;

  private final Provider<IAnalyticController> analyticsControllerProvider;

  /**
   * Takes the providers in the same order as create and keeps them unchanged. A null provider is
   * not rejected and fails only when injectMembers calls get() on it.
   */
  public SuperexpressFragment_MembersInjector(
      Provider<ISuperexpressViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<SuperexpressAdapter> adapterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.typefaceFactoryProvider = typefaceFactoryProvider;
    this.userControllerProvider = userControllerProvider;
    this.adapterProvider = adapterProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<SuperexpressFragment> create(
      Provider<ISuperexpressViewModel> viewModelProvider,
      Provider<IDialogFactory> dialogFactoryProvider,
      Provider<TypefaceFactory> typefaceFactoryProvider,
      Provider<IUserController> userControllerProvider,
      Provider<SuperexpressAdapter> adapterProvider,
      Provider<IAnalyticController> analyticsControllerProvider) {
    return new SuperexpressFragment_MembersInjector(
        viewModelProvider, dialogFactoryProvider, typefaceFactoryProvider, userControllerProvider, adapterProvider, analyticsControllerProvider);
  }

  /**
   * Whether fragments share an adapter or analytics controller depends on the providers, not on
   * this class, since get() is called again on each injection. A failure in any get() stops the
   * sequence and leaves later fields unassigned.
   */
  @Override
  public void injectMembers(SuperexpressFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectDialogFactory(instance, dialogFactoryProvider.get());
    BaseFragment_MembersInjector.injectTypefaceFactory(instance, typefaceFactoryProvider.get());
    BaseFragment_MembersInjector.injectUserController(instance, userControllerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes the package-visible field directly, and the annotation records the fully qualified
   * field name. A null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SuperexpressFragment.adapter")
  public static void injectAdapter(SuperexpressFragment instance, SuperexpressAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Makes the same direct assignment for the analytics controller, with no null check on the
   * value.
   */
  @InjectedFieldSignature("com.meldalor.ui.view.fragment.SuperexpressFragment.analyticsController")
  public static void injectAnalyticsController(SuperexpressFragment instance,
      IAnalyticController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
